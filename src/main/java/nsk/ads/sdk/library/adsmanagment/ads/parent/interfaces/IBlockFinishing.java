package nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces;

/**
 * Ad blocks implement this so their owner learns when a block has finished.
 */
public interface IBlockFinishing {
    /**
     * Callback called after the block finishes its work.
     */
    void finish();

}
