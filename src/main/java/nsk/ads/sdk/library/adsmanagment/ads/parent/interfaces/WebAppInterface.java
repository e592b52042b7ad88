package nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import nsk.ads.sdk.library.common.logs.NLog;

public class WebAppInterface {

  private final Context context;

  public WebAppInterface(Context context) {
    this.context = context;
  }

  //region Methods

  /**
   * Нажатие на кнопку в JS, имплементировано здесь
   *
   * @param id - id кнопки из HTML
   */
  @JavascriptInterface
  public void onElementClick(String id) {
    NLog.debug(">>> WebAppInterface onElementClick CLICKED !!!");
    // Здесь можно обработать нажатие на кнопку
    // Page script calls in on the WebView's bridge thread, which has no looper, so the toast is
    // shown from the main one.
    new Handler(Looper.getMainLooper()).post(() ->
        Toast.makeText(context, "Clicked element with ID: " + id, Toast.LENGTH_SHORT).show());
  }

  //endregion
}
