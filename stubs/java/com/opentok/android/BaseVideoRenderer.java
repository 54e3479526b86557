// Stands in for the OpenTok video SDK's BaseVideoRenderer (com.opentok.android; the SDK's core is
// not served by any registry): a renderer supplies the view a publisher or subscriber shows. No
// frames arrive here, so only the view is asked for.
package com.opentok.android;

import android.view.View;

public abstract class BaseVideoRenderer {

    public abstract View getView();
}
