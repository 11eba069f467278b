/*
 * Base fragment that turns results posted by its SdkEventViewModel into screen actions once the
 * view exists. Completion results go to the hosting SNSAppActivity's view model, and clicked
 * documents are handed to that view model inside its scope. URLs open in a custom tab or an in-app
 * web view, and support requests push a SupportBottomSheet onto the back stack. The custom-tabs
 * browser is chosen by findCustomTabsPackage and kept in CustomTabsPackageCache for later URLs.
 */
package app.ui2

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.Observer
import app.sheet.SupportBottomSheet
import com.ixrevan.sns.presentation.screen.SNSAppActivity
import customtabs.CustomTabsPackageCache
import customtabs.KeepAliveService
import saschpe.android.customtabs.WebViewActivity
import tech.prirelix.global.R

abstract class ActionObservingFragment<VM : SdkEventViewModel> : BaseFragment<VM>() {

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner so they stop with the view; if the activity is
        // not an SNSAppActivity, the result is dropped.
        viewModel.completionResult.observe(viewLifecycleOwner, Observer { event ->
            event?.getContentIfNotHandled()?.let {
                (activity as? SNSAppActivity)?.getViewModel()?.sendResult(it)
            }
        })
        viewModel.documentResult.observe(viewLifecycleOwner, Observer { event ->
            event?.getContentIfNotHandled()?.let { document ->
                val vm = (activity as? SNSAppActivity)?.getViewModel()

                // onDocumentClicked runs through launchInViewModelScope on the activity's view
                // model, so that view model owns the work rather than this fragment.
                vm?.launchInViewModelScope {
                    vm.onDocumentClicked(document)
                }
            }
        })
        viewModel.urlResult.observe(viewLifecycleOwner, Observer { event ->
            event?.getContentIfNotHandled()?.let { uri ->

                val customTabsIntent = CustomTabsIntent.Builder().apply {
                    setShowTitle(true)
                }.build()
                val context = requireContext()
                // Lets the browser keep this app's process alive while the tab is shown
                customTabsIntent.intent.putExtra(
                    "android.support.customtabs.extra.KEEP_ALIVE",
                    Intent().setClassName(context.packageName, KeepAliveService::class.java.canonicalName as String)
                )
                // A found package is stored in the cache; when none is found the cache stays null,
                // so the lookup runs again on the next URL.
                val packageName = CustomTabsPackageCache.packageName
                    ?: findCustomTabsPackage(context).also { CustomTabsPackageCache.packageName = it }
                // With no custom-tabs browser the URL opens in WebViewActivity, and the tab built
                // above with its keep-alive extra goes unused.
                if (packageName == null) {
                    context.startActivity(
                        Intent(context, WebViewActivity::class.java).putExtra(WebViewActivity.EXTRA_URL, uri.toString())
                    )
                } else {
                    // EXTRA_REFERRER tells the browser which app opened the page, as an
                    // android-app URI built from this package name; it is only added on API 22 and
                    // above.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        customTabsIntent.intent.putExtra(
                            Intent.EXTRA_REFERRER,
                            Uri.parse("android-app://" + context.packageName)
                        )
                    }
                    customTabsIntent.intent.setPackage(packageName)
                    customTabsIntent.launchUrl(context, uri)
                }

            }
        })
        viewModel.supportEvent.observe(viewLifecycleOwner, Observer { event ->
            event?.getContentIfNotHandled()?.let {
                SupportBottomSheet()
                    .also {
                        activity?.supportFragmentManager?.beginTransaction()?.apply {
                            // The sheet is added into sns_container under a tag and pushed on the
                            // back stack, so Back removes it; the null-safe chain skips the
                            // transaction when there is no activity.
                            add(R.id.sns_container, it, "SNSSupportFragment")
                            addToBackStack(null)
                        }?.commit()
                    }
            }
        })
    }

    // Picks the browser package that should open custom tabs, or null when none supports them
    private fun findCustomTabsPackage(context: Context): String? {
        val packageManager = context.packageManager
        val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))
        val defaultViewHandlerPackage = packageManager.resolveActivity(activityIntent, 0)?.activityInfo?.packageName
        val packagesSupportingCustomTabs = ArrayList<String>()
        // A browser counts as supporting custom tabs when its package also resolves the
        // CustomTabsService action.
        for (info in packageManager.queryIntentActivities(activityIntent, 0)) {
            val serviceIntent = Intent()
            serviceIntent.action = "android.support.customtabs.action.CustomTabsService"
            serviceIntent.setPackage(info.activityInfo.packageName)
            if (packageManager.resolveService(serviceIntent, 0) != null) {
                packagesSupportingCustomTabs.add(info.activityInfo.packageName)
            }
        }
        if (packagesSupportingCustomTabs.isEmpty()) {
            return null
        }
        if (packagesSupportingCustomTabs.size == 1) {
            return packagesSupportingCustomTabs[0]
        }
        // With several candidates, the default browser wins only if it supports custom tabs and no
        // app claims the URL with host- and path-specific filters.
        if (!TextUtils.isEmpty(defaultViewHandlerPackage)
            && !hasSpecializedHandlerIntents(context, activityIntent)
            && defaultViewHandlerPackage in packagesSupportingCustomTabs
        ) {
            return defaultViewHandlerPackage
        }
        // Otherwise Chrome channels are tried in this fixed order; any other set of browsers
        // yields null, which leads to the web view fallback.
        return when {
            packagesSupportingCustomTabs.contains("com.android.chrome") -> "com.android.chrome"
            packagesSupportingCustomTabs.contains("com.chrome.beta") -> "com.chrome.beta"
            packagesSupportingCustomTabs.contains("com.chrome.dev") -> "com.chrome.dev"
            packagesSupportingCustomTabs.contains("com.google.android.apps.chrome") -> "com.google.android.apps.chrome"
            else -> null
        }
    }

    // True when some app handles the intent with a filter bound to specific hosts and paths
    private fun hasSpecializedHandlerIntents(context: Context, intent: Intent): Boolean {
        try {
            val handlers = context.packageManager.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER)
            if (handlers.size == 0) {
                return false
            }
            for (resolveInfo in handlers) {
                val filter = resolveInfo.filter ?: continue
                // A filter with no authorities or no paths matches broadly, like a plain browser,
                // so it is not counted as specialized.
                if (filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0) {
                    continue
                }
                if (resolveInfo.activityInfo == null) {
                    continue
                }
                return true
            }
        } catch (e: RuntimeException) {
            // A RuntimeException from the package manager is logged and treated as no specialized
            // handler.
            Log.e("a", "Runtime exception while getting specialized handlers")
        }
        return false
    }
}
