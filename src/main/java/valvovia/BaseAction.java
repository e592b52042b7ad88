/*
 * Abstract base type that extends BaseViewModel and declares no members of its own.
 */
package valvovia;

import com.belroro.base.BaseViewModel;

public abstract class BaseAction extends BaseViewModel {
}
