package nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces;

/**
 * Интерфейс на функции по закрытию ВАСТ-рекламы, которая была запущена
 */
public interface IVastClose {
}
