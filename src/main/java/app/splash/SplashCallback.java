package app.splash;

/**
 * 广告反馈回调
 */
public interface SplashCallback {

}
