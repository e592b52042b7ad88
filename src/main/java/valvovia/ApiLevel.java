/*
 * Enumerates API levels, each with a fixed int code that rises with declaration order, from 0 to
 * 6000.
 */
package valvovia;

public enum ApiLevel {
    UN(0),
    API0NW(1000),
    API0DE(1100),
    API1UN(1200),
    API0IU(1300),
    API1NW(2000),
    API1DE(2100),
    API1EM(2200),
    API2RE(3000),
    API2PE(3100),
    LS(6000);

    public final int code;

    ApiLevel(int code) {
        this.code = code;
    }
}
