// Stand-in for the app's REST backend: the app's releases (MainApis.checkVersion), from the seed's
// "appReleases".
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class AppVersionEndpoints {

    private AppVersionEndpoints() {}

    static void register(Backend backend) {
        // MainApis.checkVersion -> NetResult<CheckVersion>; the latest release of a service type
        // in an environment.
        backend.publicRoute("GET", "/admin/app/android/version/{serviceType}/{envIdentification}",
                AppVersionEndpoints::latest);
    }

    /**
     * CheckVersion of the release with the highest versionNumber among those of the path's
     * serviceType and envIdentification; null (no result) when there is none.
     */
    private static JsonObject latest(Request r) {
        long serviceType = r.pathParamLong("serviceType");
        long env = r.pathParamLong("envIdentification");
        JsonObject latest = null;
        for (JsonElement e : r.state().section("appReleases")) {
            JsonObject release = e.getAsJsonObject();
            if (release.get("serviceType").getAsLong() != serviceType
                    || release.get("envIdentification").getAsLong() != env) continue;
            if (latest == null || release.get("versionNumber").getAsInt() > latest.get("versionNumber").getAsInt()) {
                latest = release;
            }
        }
        if (latest == null) return null;
        JsonObject v = latest.deepCopy();
        v.remove("serviceType");
        v.remove("envIdentification");
        return v;
    }
}
