package app.adv.callback;

/**
 * 广告动图下载回调
 *
 */
public interface AdDownloadListener {
    //开始下载
    void start();

    //下载完成
    void onComplete(String outPath);

    //下载失败
    void onFailure(String message);
}
