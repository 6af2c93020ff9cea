package unnamed;

import com.obraren.business.utils.ApplicationContextUtils;
import com.obraren.main.R;

public class GameUrlConfig {
    /**
     * The idiom game page, set in the string resource idiom_game_url.
     */
    public static String getIdiomGameUrl() {
        return ApplicationContextUtils.getApplicationContext().getString(R.string.idiom_game_url);
    }
}
