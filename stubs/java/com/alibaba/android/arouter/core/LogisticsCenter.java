// Stand-in for ARouter's LogisticsCenter: holds the path -> class table that ARouter.init builds
// from the @Route annotations of the app's classes, and fills a postcard's destination from it.
package com.alibaba.android.arouter.core;

import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public final class LogisticsCenter {
    private static final String TAG = "ARouter";
    /** Package whose classes are scanned for @Route. */
    private static final String SCAN_ROOT = "com/ixroto";
    private static final byte[] ROUTE_DESCRIPTOR =
            ("L" + Route.class.getName().replace('.', '/') + ";").getBytes(StandardCharsets.UTF_8);

    private static final Map<String, Class<?>> routes = new HashMap<>();
    private static boolean loaded;

    private LogisticsCenter() {
    }

    /**
     * Builds the route table once: every class under SCAN_ROOT on the class path whose class file
     * names the @Route annotation is loaded, and its path is mapped to it.
     */
    public static synchronized void init(ClassLoader loader) {
        if (loaded) {
            return;
        }
        loaded = true;
        try {
            // Unlike ARouter, which loads route tables generated at build time, this stub scans
            // only class files under com/ixroto on the class path for @Route, so a route on a
            // class in any other package is not found.
            Enumeration<URL> roots = loader.getResources(SCAN_ROOT);
            while (roots.hasMoreElements()) {
                URL url = roots.nextElement();
                if ("file".equals(url.getProtocol())) {
                    File dir = new File(URLDecoder.decode(url.getPath(), "UTF-8"));
                    scanDirectory(loader, dir, SCAN_ROOT);
                } else if ("jar".equals(url.getProtocol())) {
                    URLConnection connection = url.openConnection();
                    if (connection instanceof JarURLConnection) {
                        scanJar(loader, ((JarURLConnection) connection).getJarFile());
                    }
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "route scan failed", e);
        }
        Log.i(TAG, "routes: " + routes.keySet());
    }

    private static void scanDirectory(ClassLoader loader, File dir, String prefix) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = prefix + "/" + file.getName();
            if (file.isDirectory()) {
                scanDirectory(loader, file, name);
            } else if (name.endsWith(".class")) {
                consider(loader, name);
            }
        }
    }

    private static void scanJar(ClassLoader loader, JarFile jar) throws IOException {
        Enumeration<JarEntry> entries = jar.entries();
        while (entries.hasMoreElements()) {
            String name = entries.nextElement().getName();
            if (name.startsWith(SCAN_ROOT + "/") && name.endsWith(".class")) {
                consider(loader, name);
            }
        }
    }

    /** Loads a class only when its class file mentions @Route, then registers its path. */
    private static void consider(ClassLoader loader, String resource) throws IOException {
        byte[] bytes;
        try (InputStream in = loader.getResourceAsStream(resource)) {
            if (in == null) {
                return;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            bytes = out.toByteArray();
        }
        if (indexOf(bytes, ROUTE_DESCRIPTOR) < 0) {
            return;
        }
        String className = resource.substring(0, resource.length() - ".class".length()).replace('/', '.');
        try {
            Class<?> cls = Class.forName(className, false, loader);
            Route route = cls.getAnnotation(Route.class);
            if (route != null) {
                Class<?> previous = routes.put(route.path(), cls);
                if (previous != null && previous != cls) {
                    Log.w(TAG, "path " + route.path() + " on both " + previous.getName() + " and " + className);
                }
            }
        } catch (Throwable t) {
            Log.w(TAG, "cannot load " + className, t);
        }
    }

    private static int indexOf(byte[] haystack, byte[] needle) {
        outer:
        for (int i = 0; i <= haystack.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (haystack[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Fills the postcard's destination; throws when no class carries its path. */
    public static synchronized void completion(Postcard postcard) {
        // Where ARouter's completion throws its NoRouteFoundException for a null postcard or an
        // unknown path, this stub throws IllegalArgumentException and IllegalStateException, and
        // ARouter.navigation here catches only the latter.
        if (postcard == null) {
            throw new IllegalArgumentException("postcard is null");
        }
        if (!loaded) {
            init(LogisticsCenter.class.getClassLoader());
        }
        Class<?> destination = routes.get(postcard.getPath());
        if (destination == null) {
            throw new IllegalStateException("There is no route matched the path [" + postcard.getPath() + "]");
        }
        postcard.setDestination(destination);
    }
}
