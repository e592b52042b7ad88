package com.dorsaren.sdk.playlists.hls;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

/**
 *<p>Модифицирует BufferedReader: накапливает прочитанные строки и хранит последнюю
 * прочитанную строку, которую можно заменить до того, как она будет добавлена.</p>
 */
class CacheLastLineBufferedReader extends BufferedReader {

    public StringBuilder consumedLines;
    public String lastLine;

    public CacheLastLineBufferedReader(Reader in) {
        super(in);
    }

    /**
     * A line is added to consumedLines only on the next call, so lastLine can be replaced before
     * that. consumedLines must be set before the second call.
     */
    @Override
    public final String readLine() throws IOException {
        if(lastLine != null){
            consumedLines.append(lastLine).append("\n");
        }
        lastLine = super.readLine();
        return lastLine;
    }
}
