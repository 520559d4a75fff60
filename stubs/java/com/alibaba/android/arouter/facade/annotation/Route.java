// Stand-in for ARouter's @Route annotation (the served arouter-api cannot run under Robolectric).
// Marks an Activity or Fragment class as the destination of a path; the stand-in router finds the
// marked classes at ARouter.init by scanning the app's classes, so the retention is RUNTIME.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Route {
    /** The route path, e.g. "/account/LoginActivity". */
    String path();
}
