package nsk.ads.sdk.library.configurator.data;

/** The DMP answer as DmpParser reads it: the NSC id and the gender and age segment ids (-1: none). */
public record DmpData(String nscId, int gender, int age) {
}
