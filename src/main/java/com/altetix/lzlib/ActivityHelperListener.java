/*
 * Callbacks that ActivityHelper forwards to each registered listener; ActivityHelper never reads
 * the boolean returned by onActivityResult.
 */
package com.altetix.lzlib;

import android.content.Intent;
import android.os.Bundle;

public interface ActivityHelperListener {

    void onPause();

    void onResume();

    void onDestroy();

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    void onSaveInstanceState(Bundle bundle);

    void handleIntent(Intent intent);
}
