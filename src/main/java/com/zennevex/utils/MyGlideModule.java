/*
 * Configures Glide for the app. It ignores manifest modules and decodes images as RGB_565 by
 * default. It also registers an SVG pipeline: a ModelSource is loaded as an InputStream, decoded
 * into an SVG, and transcoded into a PictureDrawable.
 */
package com.zennevex.utils;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;

import app.glide.AssetModelLoader;
import app.glide.ModelSource;
import app.glide.SvgDecoder;
import app.glide.SvgDrawableTranscoder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.caverock.androidsvg.SVG;

import java.io.InputStream;

@GlideModule
public class MyGlideModule extends AppGlideModule {
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // RGB_565 takes two bytes per pixel instead of the four used by ARGB_8888, and it has no
        // alpha channel.
        RequestOptions requestOptions = new RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565);
        builder.setDefaultRequestOptions(requestOptions);
    }


    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // register adds the transcoder, while append places the decoder and model loader after the
        // components Glide already has for those types.
        registry.register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder())
                .append(InputStream.class, SVG.class, new SvgDecoder())
                .append(ModelSource.class, InputStream.class, new AssetModelLoader.Factory());
    }
}
