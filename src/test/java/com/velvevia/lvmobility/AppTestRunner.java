package com.velvevia.lvmobility;

import java.lang.reflect.Method;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric's runner, with the native key bridges (and the type one returns) loaded by the test's own class loader:
 * a JVM loads a JNI library into one class loader only, so every Robolectric sandbox shares these classes.
 * It starts the back-end stand-in server (stubs/server) once per JVM, outside the sandbox; tests see that server's
 * own classes (its accounts and stored data), not sandbox copies.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        com.velvevia.stubserver.StubServer.startOnce();
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass("com.velvevia.lvmobility.utils.CBridging")
                .doNotAcquireClass("com.velvevia.ccm.utils.CBridging")
                .doNotAcquireClass("com.velvevia.ccm.security.model.CertPinningInfo")
                .doNotAcquirePackage("com.velvevia.stubserver")
                .build();
    }

    /** The test's process ends with it: its screens end while its own main looper still runs them. */
    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        try {
            bootstrappedMethod.getDeclaringClass().getClassLoader().loadClass(AppHost.class.getName())
                    .getMethod("endProcess").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            super.afterTest(method, bootstrappedMethod);
        }
    }
}
