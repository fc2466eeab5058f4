/*
 * Application subclass that sets up process-wide state before any screen runs. A static block
 * registers the default pull-to-refresh header and footer factories when the class loads, and
 * attachBaseContext installs MultiDex. onCreate then stores the instance and application context
 * in static fields, configures screen-size adaptation, swaps a Typeface static field for an asset
 * font, initialises the utility library and crash logging, and starts the database manager. The
 * static getInstance and getVersionCode read those fields, so they give usable results only after
 * onCreate has run.
 */
package com.example.maidumall;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Environment;

import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.CrashUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.example.maidumall.daoManager.DaoManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.io.File;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.unit.Subunits;

/**
 * 全局静态对象 更好地管理Application生命周期，区别于内存管理
 */

public class GlobalApp extends Application {

    /**
     * Static so that the static getVersionCode can reach it; it stays null until onCreate assigns
     * it.
     */
    private static Context mContext;
    /**
     * Path relative to the assets folder, resolved through the AssetManager in createTypeface.
     */
    String fontPath = "fonts/simhei.ttf";
    private static GlobalApp mGlobalApp;
    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Runs for each layout that builds its header from this factory, so every such
                // layout gets the white and black colour pair.
                layout.setPrimaryColorsId(R.color.white,android.R.color.black);//全局设置主题颜色
                ClassicsHeader classicsHeader= new ClassicsHeader(context);
                return classicsHeader;//指定为经典Header
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // Each footer is a classic footer with its drawable size set to 2.
                return new ClassicsFooter(context).setDrawableSize(2);
            }
        });
    }



    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs here, after the base context exists and before onCreate, so classes in secondary
        // dex files can load by the time onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mGlobalApp = this;
        mContext = getApplicationContext();
        //适配前先调用
        initAutoSize();
        // Typeface.createFromAsset throws if the font asset cannot be read, which would stop
        // onCreate before the later init steps.
        replaceSystemDefaultFont(this,fontPath);
        // Placed before initCrash, which uses the same utility library.
        Utils.init(this);
        initCrash();
        //greendao数据库的初始化
        initGreenDao();
    }

    private void initGreenDao() {
        // Passes the Application rather than an Activity, so the manager is not tied to a single
        // screen's lifetime.
        DaoManager.getInstance().init(this);
    }

    public void replaceSystemDefaultFont(Context context, String assetsFontFileName) {
        // The new face is written into Typeface's static MONOSPACE field, so any later use of
        // Typeface.MONOSPACE in the process renders with the asset font.
        Typeface newTypeface = createTypeface(context,assetsFontFileName);
        replaceTypefaceField("MONOSPACE", newTypeface);
    }

    private Typeface createTypeface(Context context, String assetsFontFileName) {
        return Typeface.createFromAsset(context.getAssets(), assetsFontFileName);
    }

    private void replaceTypefaceField(String fieldName, Object value) {
        try {
            // getDeclaredField finds the named static field on Typeface. setAccessible allows
            // writing it, and set(null, …) targets the static slot, since no instance is involved.
            Field defaultField = Typeface.class.getDeclaredField(fieldName);
            defaultField.setAccessible(true);
            defaultField.set(null, value);
        } catch (NoSuchFieldException e) {
            // Failures are only printed, so startup continues with the platform face left in
            // place.
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 适配相关
     */
    private void initAutoSize(){
        // Sizes are computed from the full device screen. Both dp and sp are adapted, subunits are
        // turned off, and per-fragment customisation is enabled.
        AutoSizeConfig.getInstance()
                .setCustomFragment(true)
                .setLog(false)
                .setUseDeviceSize(true).getUnitsManager()
                .setSupportDP(true)
                .setSupportSP(true)
                .setSupportSubunits(Subunits.NONE);
    }

    /**
     * Crash相关
     */
    private void initCrash(){
        // Crash files go to a MaiDuMall/crash folder under external storage, and each crash's info
        // is also logged at error level through the callback.
        CrashUtils.init(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "MaiDuMall" + File.separator + "crash",
                crashInfo -> LogUtils.e(crashInfo));
    }

    /**
     * synchronized only guards this read, and the result is null before onCreate runs.
     */
    public static synchronized GlobalApp getInstance() {
        return mGlobalApp;
    }

    public Context getContext() {
        return mContext;
    }

    public static int getVersionCode() {
        // Uses the static mContext, so calling this before onCreate throws NullPointerException.
        PackageManager pm = mContext.getPackageManager();
        int versionCode = 0;
        try {
            PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // On NameNotFoundException the caught trace is printed and the method returns the
            // initial 0.
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取当前时间格式化string
     */
    public static String getCurrentDateString() {
        // A new formatter is built per call because SimpleDateFormat is not thread-safe. The
        // pattern gives 14 zero-padded digits: four for the year, then two each for the month,
        // day, 24-hour hour, minute and second.
        DateFormat f = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        return f.format(new Date());
    }
}
