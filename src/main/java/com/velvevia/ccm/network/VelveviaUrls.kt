/*
 * Each constant resolves the base URL of one backend or web page from Android string resources,
 * read through ChronicCare.appContext on every call, so nothing is cached. getUrl chooses between
 * the Azure/EOD form and the legacy form from NetworkSettings.INSTANCE.isAzureEnabled each time it
 * runs. Azure forms come from getAzureEODUrl, which joins a per-service resource name with four
 * shared resource strings and sometimes appends a path. Constants that do not override getAzureUrl
 * return their legacy URL in both modes. The app context must be set before any constant is asked
 * for a URL.
 */
package com.velvevia.ccm.network

import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare

enum class VelveviaUrls {

    /**
     * Legacy form fills the lvnetwork_prefix format string with lvnetwork_host.
     */
    Velvevia {
        override fun getLegacyUrl(): String {
            val context = ChronicCare.appContext
            return context.getString(
                R.string.lvnetwork_prefix,
                context.getString(R.string.lvnetwork_host),
            )
        }

        override fun getAzureUrl(): String = getAzureEODUrl("mobile-api")
    },
    /**
     * Uses the same host string as Velvevia but formats it through grpc_host; on Azure it moves to
     * the mobile-usvc service.
     */
    VelveviaGrpc {
        override fun getLegacyUrl(): String {
            val context = ChronicCare.appContext
            return context.getString(
                R.string.grpc_host,
                context.getString(R.string.lvnetwork_host),
            )
        }

        override fun getAzureUrl() = getAzureEODUrl("mobile-usvc")
    },
    GardafenLoginBase {
        override fun getLegacyUrl(): String {
            val context = ChronicCare.appContext
            return context.getString(
                R.string.gardafen_base_url,
                context.getString(R.string.lvnetwork_host),
            )
        }

        // Same host as VelveviaGrpc and GardafenLogin; only the path differs.
        override fun getAzureUrl() = getAzureEODUrl("mobile-usvc")
    },
    /**
     * Builds on GardafenLoginBase, adding the gardafen_path segment in both modes.
     */
    GardafenLogin {
        override fun getAzureUrl(): String {
            val context = ChronicCare.appContext
            val uri = context.getString(
                R.string.azure_gardafen_login_path,
                context.getString(R.string.gardafen_path)
            )
            // The path is concatenated with no separator, so any slash must come from the path
            // resource.
            return getAzureEODUrl("mobile-usvc") + uri
        }

        override fun getLegacyUrl(): String {
            val context = ChronicCare.appContext
            // The base comes through getUrl, so it follows the Azure flag at call time rather than
            // always being the base's legacy form.
            return context.getString(
                R.string.gardafen_login_url,
                GardafenLoginBase.getUrl(),
                context.getString(R.string.gardafen_path),
            )
        }
    },
    /**
     * Legacy form is a fixed resource with no host substitution.
     */
    Coach {
        override fun getLegacyUrl(): String {
            val context = ChronicCare.appContext
            return context.getString(R.string.coaching_endpoint)
        }

        override fun getAzureUrl(): String = getAzureEODUrl("fe-coaching")

    },
    Webinar {
        override fun getAzureUrl(): String {
            val uri = ChronicCare.appContext.getString(R.string.azure_webinar_path)
            // Service host plus a path resource, joined directly.
            return getAzureEODUrl("fe-learning-event") + uri
        }

        override fun getLegacyUrl(): String {
            val context = ChronicCare.appContext
            return context.getString(
                R.string.webinar_endpoint,
                context.getString(R.string.web_base_url),
            )
        }
    },
    /**
     * Shares the fe-upsell service with HtnLegacyUpsell; the two differ only in the appended path
     * resource.
     */
    Upsell {

        override fun getAzureUrl(): String {
            val uri = ChronicCare.appContext.getString(R.string.azure_upsell_path)
            return getAzureEODUrl("fe-upsell") + uri
        }

        override fun getLegacyUrl(): String {
            val context = ChronicCare.appContext
            return context.getString(
                R.string.upsell_endpoint,
                context.getString(R.string.web_base_url),
            )
        }
    },
    /**
     * Shares the chronic-care-fe-member-portal service with TDHMigrationLink, which appends a
     * migration path.
     */
    VelveviaProfile {
        override fun getLegacyUrl(): String {
            val context = ChronicCare.appContext
            return context.getString(
                R.string.velvevia_profile_url,
                context.getString(R.string.profile_web_base_url),
            )
        }

        override fun getAzureUrl(): String = getAzureEODUrl("chronic-care-fe-member-portal")
    },
    HtnLegacyUpsell {
        override fun getLegacyUrl(): String {
            val context = ChronicCare.appContext
            return context.getString(
                R.string.upsell_hypertension,
                context.getString(R.string.web_base_url),
            )
        }

        override fun getAzureUrl(): String {
            val uri = ChronicCare.appContext.getString(R.string.azure_legacy_upsell_path)
            return getAzureEODUrl("fe-upsell") + uri
        }

    },
    /**
     * FitbitAuth, Fitbit, CDN, CDNActionPlan and GoToGardafenApp have no Azure override, so getUrl
     * gives the same resource value whatever the flag.
     */
    FitbitAuth {
        override fun getLegacyUrl(): String {
            return ChronicCare.appContext.getString(R.string.fitbit_base_url)
        }
    },
    Fitbit {
        override fun getLegacyUrl(): String {
            return ChronicCare.appContext.getString(R.string.fitbit_api_url)
        }
    },
    CDN {
        override fun getLegacyUrl(): String {
            return ChronicCare.appContext.getString(R.string.cdn_host)
        }
    },
    CDNActionPlan {
        override fun getLegacyUrl(): String {
            return ChronicCare.appContext.getString(R.string.cdn_actionplan_host)
        }
    },
    GoToShortLink {
        // Appends a trailing slash so short-link codes can be concatenated straight onto the host.
        override fun getAzureUrl(): String = getAzureEODUrl("goto") + "/"

        override fun getLegacyUrl(): String {
            return ChronicCare.appContext.getString(R.string.base_go_to_path)
        }
    },
    TDHMigrationLink {

        override fun getAzureUrl(): String {
            val uri = ChronicCare.appContext.getString(R.string.azure_migration_path)
            return getAzureEODUrl("chronic-care-fe-member-portal") + uri
        }

        override fun getLegacyUrl(): String {
            return ChronicCare.appContext.getString(R.string.gardafen_migration_url)
        }
    },
    JoinNow {
        override fun getAzureUrl(): String {
            // Signup host followed by the welcome page path.
            val url = getAzureEODUrl("signup")
            val uri = ChronicCare.appContext.getString(R.string.azure_welcome_page_path)
            return url + uri
        }

        override fun getLegacyUrl(): String {
            return ChronicCare.appContext.getString(R.string.welcome_page_url)
        }

    },
    GoToGardafenApp {
        override fun getLegacyUrl(): String {
            return ChronicCare.appContext.getString(R.string.go_to_gardafen_url)
        }
    };

    /**
     * Returns the url for the current API configuration for Azure/EOD
     */
    open fun getAzureUrl(): String {
        // Fallback used by constants without an Azure form.
        return getLegacyUrl()
    }

    /**
     * Returns the Azure/EOD url when Azure is enabled, otherwise the legacy url
     */
    fun getUrl(): String {
        // The flag is read on each call, so switching it changes every later result without
        // rebuilding anything.
        return if (NetworkSettings.INSTANCE.isAzureEnabled) {
            getAzureUrl()
        } else {
            getLegacyUrl()
        }
    }

    /** Property form of [getUrl], as most callers read it. */
    val url: String
        /**
         * A property named url would get the JVM getter getUrl, clashing with the function above;
         * renaming the getter to url() avoids that clash.
         */
        @JvmName("url") get() = getUrl()

    abstract fun getLegacyUrl(): String

    /**
     * Reads namespace, route, cluster and domain from resources on every call and passes them on
     * unchanged.
     */
    fun getAzureEODUrl(resource: String): String {
        val context = ChronicCare.appContext
        val environmentNameSpace = context.getString(R.string.azure_namespace)
        val root = context.getString(R.string.azure_route)
        val env = context.getString(R.string.azure_cluster)
        val domain = context.getString(R.string.azure_domain)

        return getEODUrl(resource, environmentNameSpace, root, env, domain)
    }

    fun getEODUrl(
        resource: String,
        namespace: String,
        route: String,
        cluster: String,
        domain: String
    ): String {
        return "https://$resource-$namespace.$route.$cluster.$domain"
    }

}
