/*
 * An empty subclass that adds no members to its superclass from the Glide library's package.
 */
package com.velvevia.lvmobility.core;

import com.bumptech.glide.n.a;

public class LVAppGlideModule extends a {

}
