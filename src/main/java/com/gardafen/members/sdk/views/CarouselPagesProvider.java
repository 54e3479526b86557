package com.gardafen.members.sdk.views;

import android.view.View;

import java.util.List;

/**
 * Supplies the page views a {@link Carousel} shows, in order.
 */
public interface CarouselPagesProvider
{
    List<View> getPages();
}
