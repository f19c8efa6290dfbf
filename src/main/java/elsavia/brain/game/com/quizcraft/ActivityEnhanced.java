package elsavia.brain.game.com.quizcraft;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityEnhanced extends AppCompatActivity {
}
