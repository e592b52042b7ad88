/*
 * Hilt component holder for a Service. On first request, it builds a ServiceComponent from the
 * application's singleton component and keeps it for later calls.
 */
package valvovia;

import android.app.Application;
import android.app.Service;

public final class ServiceComponentHolder implements ComponentManager {
    public ServiceComponent component;
    public final Service service;

    public ServiceComponentHolder(Service service) {
        this.service = service;
    }

    @Override
    public final Object getComponent() {
        ServiceComponent component = this.component;
        if (component == null) {
            Application application = service.getApplication();
            // The application must itself be a ComponentManager; otherwise a failure is reported
            // naming its class.
            boolean isComponentManager = application instanceof ComponentManager;
            Class applicationClass = application.getClass();
            if (isComponentManager) {
                AppComponentImpl singletonComponent = ((AppComponentImpl) (ApplicationEntryPoint) EntryPointLookup.get(ApplicationEntryPoint.class, application)).singletonComponent;
                // Assigning before returning means later calls return this same instance.
                return this.component = new ServiceComponent(singletonComponent);
            }
            ErrorReporter2.fail(StringHelpers.append(applicationClass, "Hilt service must be attached to an @HiltAndroidApp Application. Found: "));
            return null;
        }
        return component;
    }
}
