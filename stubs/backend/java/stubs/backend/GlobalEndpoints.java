// Stand-in for the app's REST backend: global endpoints (start-up and home ads, the version check,
// MainApis) and the static images the ads point at, drawn in code as solid-colour PNGs.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;

final class GlobalEndpoints {

    private static final int IMAGE_WIDTH = 64;
    private static final int IMAGE_HEIGHT = 36;
    private static final Map<String, byte[]> PNG_CACHE = new ConcurrentHashMap<>();

    private GlobalEndpoints() {}

    static void register(Backend backend) {
        // MainApis.startAppAdvertiseQuery -> NetResult<Advertise>; shown before login.
        backend.publicRoute("GET", "/food/global/startHdAdQuery", r -> startAds(backend, r));
        // MainApis.headAppAdQuery -> NetResult<HomeAdvertise>; the main screen's banner.
        backend.route("GET", "/food/global/headHdAdQuery", r -> homeAds(backend, r));
        // The images of the ads: "static/<name>" of the seed's "images" map (name -> colour).
        backend.publicRoute("GET", "/static/{name}", GlobalEndpoints::image);
    }

    /**
     * Advertise: displayDuration (s), jumpOut (0 = show skip), adVersion, respList of
     * AdvertiseBean {advertiseName, merchantImg, jumpType, jumpTarget, sort}; only enabled ads,
     * by sort, each image URL pointing back at this server.
     */
    private static JsonObject startAds(Backend backend, Request r) {
        JsonObject cfg = r.state().object("startAds");
        List<JsonObject> ads = new ArrayList<>();
        for (JsonElement e : cfg.getAsJsonArray("ads")) {
            JsonObject ad = e.getAsJsonObject();
            if (!ad.has("enabled") || ad.get("enabled").getAsBoolean()) ads.add(ad);
        }
        ads.sort(Comparator.comparingInt(a -> a.get("sort").getAsInt()));
        JsonArray respList = new JsonArray();
        for (JsonObject ad : ads) {
            respList.add(adBean(backend, ad));
        }
        JsonObject advertise = new JsonObject();
        advertise.addProperty("displayDuration", cfg.get("displayDuration").getAsInt());
        advertise.addProperty("jumpOut", cfg.get("jumpOut").getAsInt());
        advertise.addProperty("adVersion", cfg.get("adVersion").getAsInt());
        advertise.add("respList", respList);
        return advertise;
    }

    /**
     * HomeAdvertise: the seed's settings and, when popupSettings is on, its enabled ads by sort, at
     * most maxCarouselNumber, as AdvertiseBean.
     */
    private static JsonObject homeAds(Backend backend, Request r) {
        JsonObject cfg = r.state().object("homeAds");
        List<JsonObject> ads = new ArrayList<>();
        if (cfg.get("popupSettings").getAsInt() == 1) {
            for (JsonElement e : cfg.getAsJsonArray("ads")) {
                JsonObject ad = e.getAsJsonObject();
                if (!ad.has("enabled") || ad.get("enabled").getAsBoolean()) ads.add(ad);
            }
        }
        ads.sort(Comparator.comparingInt(a -> a.get("sort").getAsInt()));
        JsonArray respList = new JsonArray();
        for (JsonObject ad : ads.subList(0, Math.min(ads.size(), cfg.get("maxCarouselNumber").getAsInt()))) {
            respList.add(adBean(backend, ad));
        }
        JsonObject advertise = new JsonObject();
        for (String key : new String[]{"maxCarouselNumber", "rotationInterval", "dayPopup", "popupSettings",
                "popupTime", "adVersion"}) {
            advertise.addProperty(key, cfg.get(key).getAsInt());
        }
        advertise.add("respList", respList);
        return advertise;
    }

    private static JsonObject adBean(Backend backend, JsonObject ad) {
        JsonObject bean = new JsonObject();
        bean.addProperty("advertiseName", ad.get("advertiseName").getAsString());
        bean.addProperty("merchantImg", backend.url() + "static/" + ad.get("image").getAsString());
        bean.addProperty("jumpType", ad.get("jumpType").getAsInt());
        bean.addProperty("jumpTarget", ad.get("jumpTarget").getAsString());
        bean.addProperty("sort", ad.get("sort").getAsInt());
        return bean;
    }

    private static Backend.Raw image(Request r) {
        String name = r.pathParam("name");
        JsonElement colour = r.state().object("images").get(name);
        if (colour == null) {
            return new Backend.Raw(404, "text/plain; charset=utf-8", ("no image " + name).getBytes());
        }
        byte[] png = PNG_CACHE.computeIfAbsent(colour.getAsString(), GlobalEndpoints::solidPng);
        return new Backend.Raw(200, "image/png", png);
    }

    /** A small PNG of one colour, e.g. "#E53935". */
    static byte[] solidPng(String hexColour) {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(IMAGE_WIDTH, IMAGE_HEIGHT, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.decode(hexColour).getRGB();
        for (int y = 0; y < IMAGE_HEIGHT; y++) {
            for (int x = 0; x < IMAGE_WIDTH; x++) img.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
