package dalvilin.sports;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

/** The runner of every test class: after each test, in its sandbox, the calls the test started have answered (TestServer.settle). */
public class SportsTestRunner extends RobolectricTestRunner {

    public SportsTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        // The settle call is made by reflection on the sandbox's class, not on this class loader's
        // TestServer.
        try {
            // the sandbox's own TestServer (this runner's class loader holds another copy of the app's statics)
            bootstrappedMethod.getDeclaringClass().getClassLoader().loadClass(TestServer.class.getName())
                    .getMethod("settle").invoke(null);
        } catch (ReflectiveOperationException e) {
            // A missing class or method, or an exception thrown by settle, fails the test.
            throw new AssertionError(e);
        } finally {
            // Sandbox teardown runs even when settle fails.
            super.afterTest(method, bootstrappedMethod);
        }
    }
}
