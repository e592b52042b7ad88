/*
 * Holds one ShowcasesDataSource reference, set once in the constructor and exposed as a public
 * final field.
 */
package valvovia;

import com.belroro.core.network.impl.internal.datasource.showcases.ShowcasesDataSource;

public final class SourceHolder {

    public final ShowcasesDataSource source;

    public SourceHolder(ShowcasesDataSource source) {
        this.source = source;
    }
}
