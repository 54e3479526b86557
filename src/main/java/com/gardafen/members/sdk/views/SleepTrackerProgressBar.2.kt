package com.gardafen.members.sdk.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.gardafen.members.sdk.R

/**
 * Draws each drawable resource in items as an icon along a full-width line image. With an empty
 * list only the line is drawn.
 */
@Composable
fun SleepTracker(items: List<Int>) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.Center
    ) {
        Image(
            painterResource(id = R.drawable.ic_tdh_sleeptracker_line),
            "",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )
        // The weighted spacers share the row's spare width equally, so the icons spread from start
        // to end.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            items.forEachIndexed { index, item ->
                SleepTrackerItem(item, index != items.lastIndex)
            }
        }
    }
}

@Composable
fun RowScope.SleepTrackerItem(drawableResId: Int, hasSpacer: Boolean) {
    Image(painterResource(id = drawableResId), "")
    if (hasSpacer) {
        Spacer(modifier = Modifier.weight(1f))
    }
}
