// Stand-in for the Mob tools device helper: queued PackageManager queries (package info,
// application info, services for an intent) answered together, at once, to a responder; and the
// app's package name.
package com.mob.tools.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.mob.MobSDK;

import java.util.ArrayList;
import java.util.List;

public final class DH {
    private DH() {
    }

    public static DHRequester requester(Context context) {
        return new DHRequester(context);
    }

    public static final class SyncMtd {
        private SyncMtd() {
        }

        public static String getPackageName() {
            Context context = MobSDK.getContext();
            return context == null ? null : context.getPackageName();
        }
    }

    public interface DHResponder {
        void onResponse(DHResponse response);
    }

    public static final class DHRequester {
        private final Context context;
        private final List<Query> queries = new ArrayList<>();

        private DHRequester(Context context) {
            this.context = context;
        }

        /** Package info, asked for afresh (the stand-in keeps no cache, so force changes nothing). */
        public DHRequester getPInfoForce(boolean force, String packageName, int flags) {
            queries.add(new Query(Kind.PINFO_FORCE, pm -> pm.getPackageInfo(packageName, flags)));
            return this;
        }

        public DHRequester getPInfo(String packageName, int flags) {
            queries.add(new Query(Kind.PINFO, pm -> pm.getPackageInfo(packageName, flags)));
            return this;
        }

        public DHRequester getAInfoForPkg(String packageName, int flags) {
            queries.add(new Query(Kind.AINFO, pm -> pm.getApplicationInfo(packageName, flags)));
            return this;
        }

        public DHRequester queryIntentServices(Intent intent, int flags) {
            queries.add(new Query(Kind.SERVICES, pm -> pm.queryIntentServices(intent, flags)));
            return this;
        }

        /** Runs the queries in order and answers on the calling thread; a failed query gives null. */
        public void request(DHResponder responder) {
            PackageManager pm = context.getPackageManager();
            List<Result> results = new ArrayList<>();
            for (Query query : queries) {
                Object value;
                try {
                    value = query.lookup.run(pm);
                } catch (Exception e) {
                    value = null;
                }
                results.add(new Result(query.kind, value));
            }
            responder.onResponse(new DHResponse(results));
        }
    }

    private enum Kind { PINFO_FORCE, PINFO, AINFO, SERVICES }

    private interface Lookup {
        Object run(PackageManager pm) throws Exception;
    }

    private static final class Query {
        final Kind kind;
        final Lookup lookup;

        Query(Kind kind, Lookup lookup) {
            this.kind = kind;
            this.lookup = lookup;
        }
    }

    private static final class Result {
        final Kind kind;
        final Object value;

        Result(Kind kind, Object value) {
            this.kind = kind;
            this.value = value;
        }
    }

    public static final class DHResponse {
        private final List<Result> results;

        private DHResponse(List<Result> results) {
            this.results = results;
        }

        /** The n-th answer of that kind, counted in request order, or null. */
        private Object nth(Kind kind, int index) {
            int seen = 0;
            for (Result result : results) {
                if (result.kind == kind) {
                    if (seen == index) {
                        return result.value;
                    }
                    seen++;
                }
            }
            return null;
        }

        public PackageInfo getPInfoForce() {
            return getPInfoForce(0);
        }

        public PackageInfo getPInfoForce(int index) {
            return (PackageInfo) nth(Kind.PINFO_FORCE, index);
        }

        public ApplicationInfo getAInfoForPkg() {
            return (ApplicationInfo) nth(Kind.AINFO, 0);
        }

        @SuppressWarnings("unchecked")
        public List<ResolveInfo> queryIntentServices() {
            return (List<ResolveInfo>) nth(Kind.SERVICES, 0);
        }
    }
}
