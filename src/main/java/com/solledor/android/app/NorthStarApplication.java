/*
 * Starts the app by storing itself in a static context and building the dependency component.
 * Other code reaches the component and the context through the static getters.
 */
package com.solledor.android.app;

import android.app.Application;
import android.content.Context;

public class NorthStarApplication extends Application {

    private NorthStarApplicationComponent mComponent;
    private static Context mApplicationContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Until onCreate runs, the no-argument get() returns null.
        mApplicationContext = this;
        buildComponentAndInject();
    }

    /**
     * Provide the Dagger component held by the application.
     *
     * @param context Context
     * @return Dagger component to use
     */
    public static NorthStarApplicationComponent getComponent(Context context) {
        // Casts the application context to this class. The result is null if called before
        // buildComponentAndInject has run.
        return ((NorthStarApplication) context.getApplicationContext()).mComponent;
    }

    public static NorthStarApplication get(Context context) {
        return (NorthStarApplication) context.getApplicationContext();
    }

    public static Context get() {
        return mApplicationContext;
    }

    /**
     * Calling this again replaces mComponent with a new component whose cached services are new
     * instances.
     */
    public void buildComponentAndInject() {
        mComponent = DaggerNorthStarApplicationComponent.builder()
                .northStarModule(new NorthStarModule(this))
                .build();
        mComponent.injectApplication(this);
    }
}
