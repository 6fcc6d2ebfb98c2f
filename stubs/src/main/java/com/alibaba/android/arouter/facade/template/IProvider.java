// Stand-in for ARouter (com.alibaba:arouter-api 1.5.2; served, but it scans dex files and needs the support library):
// a service a path can name; navigation() creates it once and calls init.
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

public interface IProvider {
    void init(Context context);
}
