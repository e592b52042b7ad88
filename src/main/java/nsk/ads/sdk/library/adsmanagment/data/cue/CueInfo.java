package nsk.ads.sdk.library.adsmanagment.data.cue;

import nsk.ads.sdk.library.configurator.utils.Logger2;

/**
 * Информация о сигнале в потоке
 * 
 * POJO для хранения данных сигнала
 */
public final class CueInfo {
    public long durationMs;        // Длительность рекламы в мс
    public String eventId;         // Идентификатор события
    public int programId;          // ID программы
    public int autoReturn;         // Флаг автоматического возврата
    public int commandType;        // Тип команды

    /**
     * Парсинг данных из SpliceInfoSection
     */
    public final void fromSpliceInfo(nsk.ads.sdk.library.sctedecoder.SpliceInfoSection data) {
        // Проверяем что breakDuration НЕ null
        if (data.spliceInsert != null && data.spliceInsert.breakDuration != null) {
            eventId = String.valueOf(data.spliceInsert.spliceEventID);
            // duration is a long, so the product is computed as long; for example, 30 becomes
            // 30000 ms.
            durationMs = data.spliceInsert.breakDuration.duration * 1000L;
            autoReturn = data.spliceInsert.uniqueProgramID;
            programId = data.spliceInsert.availNum;
            commandType = data.spliceInsert.outOfNetworkIndicator;

            // Log full SpliceInfoSection for debugging
            Logger2.log("spliceInfoSection: " + data);
        } else {
            // Without a splice insert that carries a break duration, every field is reset, so
            // values from an earlier call never survive.
            eventId = "";
            durationMs = 0L;
            programId = -1;
            commandType = -1;
            autoReturn = 0;
        }
    }
}
