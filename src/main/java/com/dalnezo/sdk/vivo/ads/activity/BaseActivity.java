/*
 * Base for activities that need stored settings: onCreate sets up SettingSp before the subclass's
 * doInit, so doInit and everything after it may call SettingSp.getInstance.
 */
package com.dalnezo.sdk.vivo.ads.activity;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import com.dalnezo.sdk.common.util.SettingSp;

public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingSp.init(this);
        doInit();
    }

    protected abstract void doInit();

    public abstract boolean needStatistics(boolean isColdStart);

    /**
     * This activity's meta-data value from the manifest, or null where there is none.
     */
    protected String getActivityMetaData(String key) {
        try {
            // Reads the meta-data of this activity's own manifest entry, not the application's. A
            // failed lookup becomes null instead of an exception.
            Bundle metaData = getPackageManager().getActivityInfo(getComponentName(),
                    PackageManager.GET_META_DATA).metaData;
            return metaData == null ? null : metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    protected void showTip(String tip) {
        Toast.makeText(this, tip, Toast.LENGTH_SHORT).show();
    }
}
