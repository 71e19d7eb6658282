/*
 * The constructor builds the app's MyGlideModule, and Glide's option, component and manifest
 * callbacks all pass straight through to it. Only two answers are made here: no modules are
 * excluded, and the request manager factory builds GlideRequestManager. As a result, every request
 * manager Glide hands out is of that subclass. Glide calls applyOptions while it configures its
 * builder and registerComponents once the Glide instance exists, so both reach the module in that
 * order.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import app.glide.GlideRequestManager;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.zennevex.utils.MyGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * Written by hand in place of the class Glide's annotation processor generates; Glide looks it up
 * by this name. It hands MyGlideModule's settings to Glide and makes every request manager a
 * GlideRequestManager.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final MyGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new MyGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Whether Glide also scans the manifest for modules is left to the app module.
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        // No library or manifest modules are excluded.
        return Collections.emptySet();
    }

    /**
     * This override has no access modifier, matching the package-private method it overrides,
     * which is why the class must sit in the com.bumptech.glide package.
     */
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return new RequestManagerRetriever.RequestManagerFactory() {
            @NonNull
            @Override
            public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                                        @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
                // The arguments pass through unchanged, so Glide's lifecycle and tree tracking
                // stay as the default factory would set them.
                return new GlideRequestManager(glide, lifecycle, treeNode, context);
            }
        };
    }
}
