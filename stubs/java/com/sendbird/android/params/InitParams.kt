// Stand-in for the Sendbird Chat SDK v4 (com.sendbird.android), which no registry serves: only the
// members this app calls, working in memory in this process (no chat server behind it).
package com.sendbird.android.params

import android.content.Context

/** What SendbirdChat.init needs: the app id, the app context and whether to cache locally. */
class InitParams(val appId: String, val context: Context, val useCaching: Boolean)
