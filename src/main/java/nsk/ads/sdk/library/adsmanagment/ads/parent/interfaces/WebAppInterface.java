package nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces;

import android.webkit.JavascriptInterface;
import android.widget.Toast;

import nsk.ads.sdk.library.common.logs.NLog;

public class WebAppInterface {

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
    Toast.makeText(null, "Clicked element with ID: " + id, Toast.LENGTH_SHORT).show();
  }

  //endregion
}
