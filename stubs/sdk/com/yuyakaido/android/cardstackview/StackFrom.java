// Stand-in for the stacking side of the card-stack-view library
// (com.yuyakaido.android.cardstackview), which the registry does not serve.
package com.yuyakaido.android.cardstackview;

public enum StackFrom {
    None,
    Top,
    Bottom
}
