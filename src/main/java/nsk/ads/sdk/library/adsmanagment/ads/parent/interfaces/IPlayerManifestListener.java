package nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces;

/**
 * Контракт, который сообщает о том, что в плеере обновилось значение позиции
 */
public interface IPlayerManifestListener {

    //region Methods

    /**
     * Колбэк сообщает нам о том, что что у плеера изменилась текущая позиция и пришёл
     * текущий манифест
     *
     * @param playerPosition  - текущая позиция плеера
     * @param manifestObject  - текущий манифест, любого типа
     */
    void onPlayerManifestUpdated(long playerPosition, Object manifestObject);

    //endregion
}
