package elsavia.brain.game.com.quizcraft.activity_match;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Random;
import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Frag;
import elsavia.brain.game.com.quizcraft.model_match.MatchModel;
import elsavia.brain.game.com.quizcraft.model_match.QuestionModel;

/**
 * Activity that shows one quiz question in the layout chosen by matchType. Picture modes load
 * questionModel.getDet() with Glide and call continueGame2() only after the image is ready, while
 * text modes call it straight away.
 */
public class QuestionFlag extends AppCompatActivity implements View.OnClickListener, Frag.CallBackListener  {

    QuestionModel questionModel;

    private TextView tv_question;
    private TextView tv_questionPictorial;
    private RoundedImageView iv_pictorial;
    MatchModel matchModel;
    private TextView tv_qNumber;

    private LinearLayoutCompat progressBack, progress;
    private RelativeLayout lay_text;
    private RelativeLayout lay_pictorial;
    private ProgressBar progress_question;
    private ObjectAnimator objectAnimator1;

    /**
     * continuGame compares this by exact string. A value that matches no branch leaves
     * questionModel unchanged and falls through to the text layout.
     */
    private String matchType="Match";
    private Bitmap bitmap;
    private Bitmap[] bit;
    private Bitmap[] bit_;
    private Bitmap finalBitmap;
    private Bitmap bit1;
    private Bitmap bit2;
    private Bitmap bit3;
    private Bitmap bit4;
    private Bitmap bit5;
    private Bitmap bit6;
    private Bitmap bit7;
    private Bitmap bit8;
    private Bitmap bit9;
    private Bitmap bit10;
    private Bitmap bit11;
    private Bitmap bit12;
    private Bitmap bit13;
    private Bitmap bit14;
    private Bitmap bit15;
    private Bitmap bit16;
    private Bitmap bit17;
    private Bitmap bit18;
    private Bitmap bit19;
    private Bitmap bit20;
    private Bitmap bit21;
    private Bitmap bit22;
    private Bitmap bit23;
    private Bitmap bit24;
    private Bitmap bit25;
    /**
     * Six entries, refilled for each FPictorial question. Only [1]..[4] are set, one per answer
     * image, and entry rpa+1 holds picPart. Entries [0] and [5] stay 0.
     */
    private int[] chideShode;

    /**
     * These are the top-left pixel of the blanked cell in the FPictorial grid. For example,
     * picPart 13 on a 500x300 image is column 3, row 2, which gives ww = 3*100 = 300 and hh = 2*60
     * = 120.
     */
    private int ww=0;
    private int hh=0;
    private Bitmap cross;
    private Canvas canvas;

    /**
     * The blanked cell is numbered 0..24 row by row, so its row is picPart/5 and its column is
     * picPart%5. The same number indexes bit, whose order matches.
     */
    private int picPart;
    /**
     * These are indexes into bit_: po1 is in 0..9, po2 in 10..19 and po3 in 20..23. The bands do
     * not overlap, so the three wrong answers are always different pieces. Because bit_ holds
     * every piece except the blanked one, none of them repeats bit[picPart].
     */
    private int po1;
    private int po2;
    private int po3;
    /**
     * The FPictorial branch writes to indexes 0..3, so this needs at least four views.
     */
    private ImageView[] iv_pic_;

    /**
     * Rebuilds the question screen for the current matchType. Each picture branch ends either in
     * continueGame2() once its image is ready, or in a skip to the next question followed by
     * another pass through here. calledFrom is only handed on to getData.
     */
    private void continuGame(final String calledFrom) {

        if (this.matchType.equals("FPictorial")) {
            // This points at the shared Main.question object rather than a copy, so the FPictorial
            // branch's setDet and setQuestion calls change Main.question as well.
            this.questionModel = Main.question;

        } else if (this.matchType.equals("PPictorial")) {
            this.questionModel = Main.question;

        } else if (this.matchType.equals("QPictorial")) {
            this.questionModel = Main.question;

        } else if (this.matchType.equals("League")) {
            this.questionModel = Main.question;

        } else if (this.matchType.equals("Match")) {
            this.questionModel = Main.question;

        } else if (this.matchType.equals("Pictorial")) {
            this.questionModel = Main.question;

        } else if (this.matchType.equals("Tamrin")) {
            // Fields are copied one by one into the existing questionModel instead of re-pointing
            // it, so questionModel must already be non-null when matchType is "Tamrin". The source
            // reads its right answer through getrAnswer().
            this.questionModel.setId(Main.questionTamrin.getId());
            this.questionModel.setQuestion(Main.questionTamrin.getQuestion());
            this.questionModel.setAnswer1(Main.questionTamrin.getAnswer1());
            this.questionModel.setAnswer2(Main.questionTamrin.getAnswer2());
            this.questionModel.setAnswer3(Main.questionTamrin.getAnswer3());
            this.questionModel.setAnswer4(Main.questionTamrin.getAnswer4());
            this.questionModel.setRightAnswer(Main.questionTamrin.getrAnswer());

        } else if (this.matchType.equals("Chalesh")) {
            this.questionModel = Main.question;

        }

        // List.counterQuestion is incremented by the failure paths before they call back here, so
        // a skipped picture also advances the shown number.
        this.tv_qNumber.setText("\u0633\u0648\u0627\u0644 \u0634\u0645\u0627\u0631\u0647 " + String.valueOf(List.counterQuestion));



        if (this.matchType.equals("Pictorial")) {
            this.lay_text.setVisibility(View.GONE);
            this.lay_pictorial.setVisibility(View.VISIBLE);

            // Glide places the image into iv_pictorial itself and the listener only reacts. Both
            // callbacks return false, which lets Glide carry on with its normal handling.
            Glide.with(this)
                    .load(this.questionModel.getDet())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // A failed image skips this question. The counters move to the next
                            // entry of List.questionRand, and the screen is rebuilt once getData
                            // reports back.
                            List.counter++;
                            List.counterQuestion++;
                            List.questionNu = List.questionRand.get(List.counter);
                            QuestionFlag.this.progress_question.setVisibility(View.VISIBLE);
                            QuestionFlag.this.getData(calledFrom, new MethodFinished() {
                                @Override
                                public void onMethodFinished() {
                                    // This counts distinct play days. An empty dayPlayDate means
                                    // no day has been counted yet; otherwise a new day is counted
                                    // only when today is numerically greater than the stored date.
                                    // Both strings must parse as int, or parseInt throws
                                    // NumberFormatException.
                                    if (Main.dayPlayDate.equals(""))
                                    {
                                        Main.dayPlayDate = Main.today;
                                        Main.dayPlay++;
                                    } else
                                    {
                                        if (Integer.parseInt(Main.dayPlayDate) < Integer.parseInt(Main.today))
                                        {
                                            Main.dayPlayDate = Main.today;
                                            Main.dayPlay++;
                                        }
                                    }

                                    QuestionFlag.this.progress_question.setVisibility(View.INVISIBLE);
                                    if (MainActivity.isTest) {
                                        Toast.makeText(QuestionFlag.this, List.questionNu + "", Toast.LENGTH_LONG).show();
                                    }
                                    QuestionFlag.this.continuGame(calledFrom);
                                }

                                @Override
                                public void onTryFinished() {

                                }
                            }, false, false);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            QuestionFlag.this.tv_questionPictorial.setText(QuestionFlag.this.questionModel.getQuestion());
                            // post() runs the animation start later on the UI thread, after this
                            // callback has returned, rather than inside it.
                            QuestionFlag.this.progress.post(new Runnable() {
                                @Override
                                public void run() {
                                    QuestionFlag.this.objectAnimator1.start();
                                    QuestionFlag.this.progressBack.setBackgroundResource(R.drawable.silver);
                                }
                            });
                            continueGame2();
                            return false;
                        }
                    })
                    .into(QuestionFlag.this.iv_pictorial);



        } else if (this.matchType.equals("QPictorial")) {
            this.lay_text.setVisibility(View.GONE);
            this.lay_pictorial.setVisibility(View.VISIBLE);
            Glide.with(this).asBitmap().load(this.questionModel.getDet())
                    .placeholder(R.drawable.bg_loading).error(R.drawable.bg_loading).into(new SimpleTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            QuestionFlag.this.bitmap = resource;
                            // Halving each side leaves a quarter of the pixels for the blur.
                            // Math.round rounds .5 up, so a 301x200 image becomes 151x100.
                            int newHeight = Math.round(resource.getHeight() * 0.5f);
                            int newWidth = Math.round(resource.getWidth() * 0.5f);
                            // half-size copy of the picture that is going to be blurred
                            Bitmap bitmapOriginal = Bitmap.createScaledBitmap(resource, newWidth, newHeight, false);
                            // This is a separate destination of the same size. The blur reads from
                            // input and writes to output, and copyTo then brings the result back
                            // into this bitmap.
                            Bitmap bitmapBlurred = Bitmap.createBitmap(bitmapOriginal);

                            RenderScript rs = RenderScript.create(QuestionFlag.this);
                            final Allocation input = Allocation.createFromBitmap(rs, bitmapOriginal);
                            final Allocation output = Allocation.createFromBitmap(rs, bitmapBlurred);
                            // U8_4 matches a four-byte-per-pixel bitmap such as ARGB_8888.
                            // ScriptIntrinsicBlur accepts radii above 0 up to 25.
                            ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
                            script.setRadius(10);
                            script.setInput(input);
                            script.forEach(output);
                            output.copyTo(bitmapBlurred);

                            QuestionFlag.this.iv_pictorial.setImageBitmap(bitmapBlurred);

                            QuestionFlag.this.tv_questionPictorial.setText(QuestionFlag.this.questionModel.getQuestion());
                            QuestionFlag.this.progress.post(new Runnable() {
                                @Override
                                public void run() {
                                    QuestionFlag.this.objectAnimator1.start();
                                    QuestionFlag.this.progressBack.setBackgroundResource(R.drawable.silver);
                                }
                            });
                            continueGame2();
                        }


                        // Glide calls this when the target's request is cleared. Here it is
                        // handled like a failed load and skips to the next question, the same way
                        // as in the Pictorial branch.
                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                            if (MainActivity.isTest)
                                Toast.makeText(QuestionFlag.this, "error in glide", Toast.LENGTH_LONG).show();
                            List.counter++;
                            List.counterQuestion++;
                            List.questionNu = List.questionRand.get(List.counter);
                            QuestionFlag.this.progress_question.setVisibility(View.VISIBLE);
                            QuestionFlag.this.getData(calledFrom, new MethodFinished() {
                                @Override
                                public void onMethodFinished() {
                                    if (Main.dayPlayDate.equals(""))
                                    {
                                        Main.dayPlayDate = Main.today;
                                        Main.dayPlay++;
                                    } else
                                    {
                                        if (Integer.parseInt(Main.dayPlayDate) < Integer.parseInt(Main.today))
                                        {
                                            Main.dayPlayDate = Main.today;
                                            Main.dayPlay++;
                                        }
                                    }

                                    QuestionFlag.this.progress_question.setVisibility(View.INVISIBLE);
                                    if (MainActivity.isTest) {
                                        Toast.makeText(QuestionFlag.this, List.questionNu + "", Toast.LENGTH_LONG).show();
                                    }
                                    QuestionFlag.this.continuGame(calledFrom);
                                }

                                @Override
                                public void onTryFinished() {

                                }
                            }, false, false);
                        }

                    });


        } else if (this.matchType.equals("PPictorial")) {
            this.lay_text.setVisibility(View.GONE);
            this.lay_pictorial.setVisibility(View.VISIBLE);
            Glide.with(this).asBitmap().load(this.questionModel.getDet())
                    .placeholder(R.drawable.bg_loading).error(R.drawable.bg_loading).into(new SimpleTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            QuestionFlag.this.bitmap = resource;
                            int w = QuestionFlag.this.bitmap.getWidth();
                            int h = QuestionFlag.this.bitmap.getHeight();
                            boolean ww__ = false;
                            boolean hh__ = false;
                            // For an odd size, the extra column or row goes to the left or top
                            // pieces, so the four pieces still cover the whole image. For example,
                            // w = 101 gives a 51-wide left half starting at 0 and a 50-wide right
                            // half starting at 51.
                            if (w % 2 == 1)
                                ww__ = true;
                            if (h % 2 == 1)
                                hh__ = true;

                            QuestionFlag.this.bit1 = Bitmap.createBitmap(QuestionFlag.this.bitmap, 0, 0, w/2+(ww__?1:0), h/2+(hh__?1:0));
                            QuestionFlag.this.bit2 = Bitmap.createBitmap(QuestionFlag.this.bitmap, w/2+(ww__?1:0), 0, w/2, h/2+(hh__?1:0));
                            QuestionFlag.this.bit3 = Bitmap.createBitmap(QuestionFlag.this.bitmap, 0, h/2+(hh__?1:0), w/2+(ww__?1:0), h/2);
                            QuestionFlag.this.bit4 = Bitmap.createBitmap(QuestionFlag.this.bitmap, w/2+(ww__?1:0), h/2+(hh__?1:0), w/2, h/2);

                            // The result has the same size and config as the source, so the four
                            // quarters fill it.
                            QuestionFlag.this.finalBitmap = Bitmap.createBitmap(w, h, QuestionFlag.this.bitmap.getConfig());

                            // draw the four quarters in shuffled places
                            Canvas canvas = new Canvas(QuestionFlag.this.finalBitmap);
                            // After the shuffle, the top-left quarter stays in place. The
                            // bottom-right quarter moves to top-right, the top-right quarter to
                            // bottom-left, and the bottom-left quarter to bottom-right.
                            canvas.drawBitmap(QuestionFlag.this.bit1, 0f, 0f, null);
                            canvas.drawBitmap(QuestionFlag.this.bit4, w/2, 0f, null);
                            canvas.drawBitmap(QuestionFlag.this.bit2, 0f, h/2, null);
                            canvas.drawBitmap(QuestionFlag.this.bit3, w/2, h/2, null);
                            // The quarters can be recycled here because drawBitmap has already
                            // copied their pixels into finalBitmap.
                            QuestionFlag.this.bit1.recycle();
                            QuestionFlag.this.bit2.recycle();
                            QuestionFlag.this.bit3.recycle();
                            QuestionFlag.this.bit4.recycle();

                            QuestionFlag.this.iv_pictorial.setImageBitmap(QuestionFlag.this.finalBitmap);

                            QuestionFlag.this.tv_questionPictorial.setText(QuestionFlag.this.questionModel.getQuestion());
                            QuestionFlag.this.progress.post(new Runnable() {
                                @Override
                                public void run() {
                                    QuestionFlag.this.objectAnimator1.start();
                                    QuestionFlag.this.progressBack.setBackgroundResource(R.drawable.silver);
                                }
                            });
                            continueGame2();
                        }


                        // This clear is handled as a skip to the next question, as in the other
                        // picture branches.
                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                            if (MainActivity.isTest)
                                Toast.makeText(QuestionFlag.this, "error in glide", Toast.LENGTH_LONG).show();
                            List.counter++;
                            List.counterQuestion++;
                            List.questionNu = List.questionRand.get(List.counter);
                            QuestionFlag.this.progress_question.setVisibility(View.VISIBLE);
                            QuestionFlag.this.getData(calledFrom, new MethodFinished() {
                                @Override
                                public void onMethodFinished() {
                                    if (Main.dayPlayDate.equals(""))
                                    {
                                        Main.dayPlayDate = Main.today;
                                        Main.dayPlay++;
                                    } else
                                    {
                                        if (Integer.parseInt(Main.dayPlayDate) < Integer.parseInt(Main.today))
                                        {
                                            Main.dayPlayDate = Main.today;
                                            Main.dayPlay++;
                                        }
                                    }

                                    QuestionFlag.this.progress_question.setVisibility(View.INVISIBLE);
                                    if (MainActivity.isTest) {
                                        Toast.makeText(QuestionFlag.this, List.questionNu + "", Toast.LENGTH_LONG).show();
                                    }
                                    QuestionFlag.this.continuGame(calledFrom);
                                }

                                @Override
                                public void onTryFinished() {

                                }
                            }, false, false);
                        }

                    });


        } else if (this.matchType.equals("FPictorial")) {
            this.lay_text.setVisibility(View.GONE);
            this.lay_pictorial.setVisibility(View.VISIBLE);
            Random ran = new Random();

            // nextInt throws IllegalArgumentException unless getNuOfQuestion() is positive. img
            // falls in 0..count__-1 and becomes the image number in the URL.
            int count__ = this.matchModel.getNuOfQuestion();
            Random g = new Random();
            Main.picNu++;
            int img = g.nextInt(count__);
            this.questionModel.setDet("http://203.0.113.10:82/quizcraft/image/flag/" + String.valueOf(img) + ".jpg");
            // The fixed prompt replaces the question text on the shared model for every FPictorial
            // question.
            this.questionModel.setQuestion("\u0642\u0637\u0639\u0647 \u0646\u0627\u0642\u0635 \u062a\u0635\u0648\u06cc\u0631 \u0631\u0627 \u067e\u06cc\u062f\u0627 \u06a9\u0646");
            if (MainActivity.isTest)
                Toast.makeText(this, Main.picNu + "", Toast.LENGTH_SHORT).show();


            // Neither the disk cache nor the memory cache is used, so each question downloads its
            // image again.
            Glide.with(this).asBitmap().load(this.questionModel.getDet())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.bg_loading).error(R.drawable.bg_loading).into(new SimpleTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            QuestionFlag.this.bitmap = resource;
                            int w = QuestionFlag.this.bitmap.getWidth();
                            int h = QuestionFlag.this.bitmap.getHeight();
                            // The cell size is w/5 by h/5 with integer division, so the last w%5
                            // columns and h%5 rows belong to no piece. For example, w = 503 gives
                            // 100-pixel cells and leaves 3 columns that are never drawn into
                            // finalBitmap. An image under 5 pixels wide or high makes createBitmap
                            // throw IllegalArgumentException for a zero-sized piece.
                            int result = 0;
                            boolean ww5 = false;
                            boolean hh5 = false;
                            result = w % 5;
                            if (result > 0)
                                ww5 = true;
                            result = h % 5;
                            if (result > 0)
                                hh5 = true;

                            // cut the picture into a 5x5 grid
                            QuestionFlag.this.bit1 = Bitmap.createBitmap(QuestionFlag.this.bitmap, 0, 0, w/5, h/5);
                            // Piece bitN covers column (N-1)%5 and row (N-1)/5, so bit1..bit5 form
                            // the top row and bit21..bit25 the bottom row.
                            QuestionFlag.this.bit2 = Bitmap.createBitmap(QuestionFlag.this.bitmap, w/5, 0, w/5, h/5);
                            QuestionFlag.this.bit3 = Bitmap.createBitmap(QuestionFlag.this.bitmap, 2*(w/5), 0, w/5, h/5);
                            QuestionFlag.this.bit4 = Bitmap.createBitmap(QuestionFlag.this.bitmap, 3*(w/5), 0, w/5, h/5);
                            QuestionFlag.this.bit5 = Bitmap.createBitmap(QuestionFlag.this.bitmap, 4*(w/5), 0, w/5, h/5);
                            QuestionFlag.this.bit6 = Bitmap.createBitmap(QuestionFlag.this.bitmap, 0, h/5, w/5, h/5);
                            QuestionFlag.this.bit7 = Bitmap.createBitmap(QuestionFlag.this.bitmap, w/5, h/5, w/5, h/5);
                            QuestionFlag.this.bit8 = Bitmap.createBitmap(QuestionFlag.this.bitmap, 2*(w/5), h/5, w/5, h/5);
                            QuestionFlag.this.bit9 = Bitmap.createBitmap(QuestionFlag.this.bitmap, 3*(w/5), h/5, w/5, h/5);
                            QuestionFlag.this.bit10 = Bitmap.createBitmap(QuestionFlag.this.bitmap, 4*(w/5), h/5, w/5, h/5);
                            QuestionFlag.this.bit11 = Bitmap.createBitmap(QuestionFlag.this.bitmap, 0, 2*(h/5), w/5, h/5);
                            QuestionFlag.this.bit12 = Bitmap.createBitmap(QuestionFlag.this.bitmap, w/5, 2*(h/5), w/5, h/5);
                            QuestionFlag.this.bit13 = Bitmap.createBitmap(QuestionFlag.this.bitmap, 2*(w/5), 2*(h/5), w/5, h/5);
                            QuestionFlag.this.bit14 = Bitmap.createBitmap(QuestionFlag.this.bitmap, 3*(w/5), 2*(h/5), w/5, h/5);
                            QuestionFlag.this.bit15 = Bitmap.createBitmap(QuestionFlag.this.bitmap, 4*(w/5), 2*(h/5), w/5, h/5);
                            QuestionFlag.this.bit16 = Bitmap.createBitmap(QuestionFlag.this.bitmap, 0, 3*(h/5), w/5, h/5);
                            QuestionFlag.this.bit17 = Bitmap.createBitmap(QuestionFlag.this.bitmap, w/5, 3*(h/5), w/5, h/5);
                            QuestionFlag.this.bit18 = Bitmap.createBitmap(QuestionFlag.this.bitmap, 2*(w/5), 3*(h/5), w/5, h/5);
                            QuestionFlag.this.bit19 = Bitmap.createBitmap(QuestionFlag.this.bitmap, 3*(w/5), 3*(h/5), w/5, h/5);
                            QuestionFlag.this.bit20 = Bitmap.createBitmap(QuestionFlag.this.bitmap, 4*(w/5), 3*(h/5), w/5, h/5);
                            QuestionFlag.this.bit21 = Bitmap.createBitmap(QuestionFlag.this.bitmap, 0, 4*(h/5), w/5, h/5);
                            QuestionFlag.this.bit22 = Bitmap.createBitmap(QuestionFlag.this.bitmap, w/5, 4*(h/5), w/5, h/5);
                            QuestionFlag.this.bit23 = Bitmap.createBitmap(QuestionFlag.this.bitmap, 2*(w/5), 4*(h/5), w/5, h/5);
                            QuestionFlag.this.bit24 = Bitmap.createBitmap(QuestionFlag.this.bitmap, 3*(w/5), 4*(h/5), w/5, h/5);
                            QuestionFlag.this.bit25 = Bitmap.createBitmap(QuestionFlag.this.bitmap, 4*(w/5), 4*(h/5), w/5, h/5);


                            QuestionFlag.this.finalBitmap = Bitmap.createBitmap(w, h, QuestionFlag.this.bitmap.getConfig());

                            QuestionFlag.this.canvas = new Canvas(QuestionFlag.this.finalBitmap);


                            // the piece at picPart is replaced by the cross image
                            QuestionFlag.this.picPart = ran.nextInt(25);
                            // The cross is requested at one cell's size so it sits exactly where
                            // the blanked piece would be.
                            QuestionFlag.this.cross = BitmapFactory.decodeResource(QuestionFlag.this.getResources(), R.mipmap.deleted_dash);
                            QuestionFlag.this.cross = QuestionFlag.this.getResizedBitmap(QuestionFlag.this.cross, w / 5, h / 5);
                            // Every cell draws either its own piece or, for the one equal to
                            // picPart, the cross. Only that cell takes the else branch and writes
                            // its origin into ww and hh.
                            if (QuestionFlag.this.picPart != 0)
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.bit1, 0, 0, null);
                            else {
                                QuestionFlag.this.ww = 0;
                                QuestionFlag.this.hh = 0;
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.cross, 0, 0, null);
                            }

                            if (QuestionFlag.this.picPart != 1)
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.bit2, w / 5, 0, null);
                            else {
                                QuestionFlag.this.ww = w / 5;
                                QuestionFlag.this.hh = 0;
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.cross, w / 5, 0, null);
                            }

                            if (QuestionFlag.this.picPart != 2)
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.bit3, 2 * (w / 5), 0, null);
                            else {
                                QuestionFlag.this.ww = 2 * (w / 5);
                                QuestionFlag.this.hh = 0;
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.cross, 2 * (w / 5), 0, null);
                            }
                            if (QuestionFlag.this.picPart != 3)
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.bit4, 3 * (w / 5), 0, null);
                            else {
                                QuestionFlag.this.ww = 3 * (w / 5);
                                QuestionFlag.this.hh = 0;
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.cross, 3 * (w / 5), 0, null);
                            }

                            if (QuestionFlag.this.picPart != 4)
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.bit5, 4 * (w / 5), 0, null);
                            else {
                                QuestionFlag.this.ww = 4 * (w / 5);
                                QuestionFlag.this.hh = 0;
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.cross, 4 * (w / 5), 0, null);
                            }
                            if (QuestionFlag.this.picPart != 5)
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.bit6, 0, h / 5, null);
                            else {
                                QuestionFlag.this.ww = 0;
                                QuestionFlag.this.hh = h / 5;
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.cross, 0, h / 5, null);
                            }
                            if (QuestionFlag.this.picPart != 6)
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.bit7, w / 5, h / 5, null);
                            else {
                                QuestionFlag.this.ww = w / 5;
                                QuestionFlag.this.hh = h / 5;
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.cross, w / 5, h / 5, null);
                            }
                            if (QuestionFlag.this.picPart != 7)
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.bit8, 2 * (w / 5), h / 5, null);
                            else {
                                QuestionFlag.this.ww = 2 * (w / 5);
                                QuestionFlag.this.hh = h / 5;
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.cross, 2 * (w / 5), h / 5, null);
                            }
                            if (QuestionFlag.this.picPart != 8)
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.bit9, 3 * (w / 5), h / 5, null);
                            else {
                                QuestionFlag.this.ww = 3 * (w / 5);
                                QuestionFlag.this.hh = h / 5;
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.cross, 3 * (w / 5), h / 5, null);
                            }
                            if (QuestionFlag.this.picPart != 9)
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.bit10, 4 * (w / 5), h / 5, null);
                            else {
                                QuestionFlag.this.ww = 4 * (w / 5);
                                QuestionFlag.this.hh = h / 5;
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.cross, 4 * (w / 5), h / 5, null);
                            }
                            if (QuestionFlag.this.picPart != 10)
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.bit11, 0, 2 * (h / 5), null);
                            else {
                                QuestionFlag.this.ww = 0;
                                QuestionFlag.this.hh = 2 * (h / 5);
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.cross, 0, 2 * (h / 5), null);
                            }
                            if (QuestionFlag.this.picPart != 11)
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.bit12, w / 5, 2 * (h / 5), null);
                            else {
                                QuestionFlag.this.ww = w / 5;
                                QuestionFlag.this.hh = 2 * (h / 5);
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.cross, w / 5, 2 * (h / 5), null);
                            }
                            if (QuestionFlag.this.picPart != 12)
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.bit13, 2 * (w / 5), 2 * (h / 5), null);
                            else {
                                QuestionFlag.this.ww = 2 * (w / 5);
                                QuestionFlag.this.hh = 2 * (h / 5);
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.cross, 2 * (w / 5), 2 * (h / 5), null);
                            }
                            if (QuestionFlag.this.picPart != 13)
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.bit14, 3 * (w / 5), 2 * (h / 5), null);
                            else {
                                QuestionFlag.this.ww = 3 * (w / 5);
                                QuestionFlag.this.hh = 2 * (h / 5);
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.cross, 3 * (w / 5), 2 * (h / 5), null);
                            }
                            if (QuestionFlag.this.picPart != 14)
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.bit15, 4 * (w / 5), 2 * (h / 5), null);
                            else {
                                QuestionFlag.this.ww = 4 * (w / 5);
                                QuestionFlag.this.hh = 2 * (h / 5);
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.cross, 4 * (w / 5), 2 * (h / 5), null);
                            }
                            if (QuestionFlag.this.picPart != 15)
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.bit16, 0, 3 * (h / 5), null);
                            else {
                                QuestionFlag.this.ww = 0;
                                QuestionFlag.this.hh = 3 * (h / 5);
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.cross, 0, 3 * (h / 5), null);
                            }
                            if (QuestionFlag.this.picPart != 16)
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.bit17, w / 5, 3 * (h / 5), null);
                            else {
                                QuestionFlag.this.ww = w / 5;
                                QuestionFlag.this.hh = 3 * (h / 5);
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.cross, w / 5, 3 * (h / 5), null);
                            }
                            if (QuestionFlag.this.picPart != 17)
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.bit18, 2 * (w / 5), 3 * (h / 5), null);
                            else {
                                QuestionFlag.this.ww = 2 * (w / 5);
                                QuestionFlag.this.hh = 3 * (h / 5);
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.cross, 2 * (w / 5), 3 * (h / 5), null);
                            }
                            if (QuestionFlag.this.picPart != 18)
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.bit19, 3 * (w / 5), 3 * (h / 5), null);
                            else {
                                QuestionFlag.this.ww = 3 * (w / 5);
                                QuestionFlag.this.hh = 3 * (h / 5);
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.cross, 3 * (w / 5), 3 * (h / 5), null);
                            }
                            if (QuestionFlag.this.picPart != 19)
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.bit20, 4 * (w / 5), 3 * (h / 5), null);
                            else {
                                QuestionFlag.this.ww = 4 * (w / 5);
                                QuestionFlag.this.hh = 3 * (h / 5);
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.cross, 4 * (w / 5), 3 * (h / 5), null);
                            }
                            if (QuestionFlag.this.picPart != 20)
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.bit21, 0, 4 * (h / 5), null);
                            else {
                                QuestionFlag.this.ww = 0;
                                QuestionFlag.this.hh = 4 * (h / 5);
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.cross, 0, 4 * (h / 5), null);
                            }
                            if (QuestionFlag.this.picPart != 21)
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.bit22, w / 5, 4 * (h / 5), null);
                            else {
                                QuestionFlag.this.ww = w / 5;
                                QuestionFlag.this.hh = 4 * (h / 5);
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.cross, w / 5, 4 * (h / 5), null);
                            }
                            if (QuestionFlag.this.picPart != 22)
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.bit23, 2 * (w / 5), 4 * (h / 5), null);
                            else {
                                QuestionFlag.this.ww = 2 * (w / 5);
                                QuestionFlag.this.hh = 4 * (h / 5);
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.cross, 2 * (w / 5), 4 * (h / 5), null);
                            }
                            if (QuestionFlag.this.picPart != 23)
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.bit24, 3 * (w / 5), 4 * (h / 5), null);
                            else {
                                QuestionFlag.this.ww = 3 * (w / 5);
                                QuestionFlag.this.hh = 4 * (h / 5);
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.cross, 3 * (w / 5), 4 * (h / 5), null);
                            }
                            if (QuestionFlag.this.picPart != 24)
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.bit25, 4 * (w / 5), 4 * (h / 5), null);
                            else {
                                QuestionFlag.this.ww = 4 * (w / 5);
                                QuestionFlag.this.hh = 4 * (h / 5);
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.cross, 4 * (w / 5), 4 * (h / 5), null);
                            }


                            QuestionFlag.this.iv_pictorial.setImageBitmap(QuestionFlag.this.finalBitmap);
                            // rpa (0..3) chooses which answer view shows the real piece.
                            // rightAnswer is stored as rpa+1, so answers are numbered 1..4.
                            int rpa = ran.nextInt(4);

                            // The array order matches the picPart numbering, so bit[picPart] is
                            // the piece that was replaced by the cross.
                            QuestionFlag.this.bit = new Bitmap[]{ QuestionFlag.this.bit1, QuestionFlag.this.bit2, QuestionFlag.this.bit3, QuestionFlag.this.bit4, QuestionFlag.this.bit5,
                                    QuestionFlag.this.bit6, QuestionFlag.this.bit7, QuestionFlag.this.bit8, QuestionFlag.this.bit9, QuestionFlag.this.bit10,
                                    QuestionFlag.this.bit11, QuestionFlag.this.bit12, QuestionFlag.this.bit13, QuestionFlag.this.bit14, QuestionFlag.this.bit15,
                                    QuestionFlag.this.bit16, QuestionFlag.this.bit17, QuestionFlag.this.bit18, QuestionFlag.this.bit19, QuestionFlag.this.bit20,
                                    QuestionFlag.this.bit21, QuestionFlag.this.bit22, QuestionFlag.this.bit23, QuestionFlag.this.bit24, QuestionFlag.this.bit25
                            };

                            QuestionFlag.this.iv_pic_[rpa].setImageBitmap(QuestionFlag.this.bit[QuestionFlag.this.picPart]);

                            QuestionFlag.this.questionModel.setRightAnswer(rpa + 1);

                            // copy every piece except the missing one
                            QuestionFlag.this.bit_ = new Bitmap[24];
                            // a counts the entries written to bit_ and equals v until the blanked
                            // index is reached. That piece is passed over without advancing a, so
                            // from then on v runs one ahead and bit_[i] = bit[i+1] for i >=
                            // picPart. For example, picPart 3 gives bit_ = bit[0..2] followed by
                            // bit[4..24].
                            int skip = QuestionFlag.this.picPart;
                            int a = 0;
                            for (int v = 0; v < QuestionFlag.this.bit.length; v++) {
                                if (a != skip) {
                                    QuestionFlag.this.bit_[a] = QuestionFlag.this.bit[v];
                                    a++;
                                }
                                else {
                                    // 30 is past every value a can take (0..23), so no second
                                    // piece is ever skipped and exactly 24 pieces fill bit_.
                                    skip = 30;
                                }
                            }

                            QuestionFlag.this.po1 = ran.nextInt(10);
                            QuestionFlag.this.po2 = ran.nextInt(10) + 10;
                            QuestionFlag.this.po3 = ran.nextInt(4) + 20;

                            QuestionFlag.this.chideShode = new int[6];
                            QuestionFlag.this.chideShode[0] = 0;
                            QuestionFlag.this.chideShode[1] = 0;
                            QuestionFlag.this.chideShode[2] = 0;
                            QuestionFlag.this.chideShode[3] = 0;
                            QuestionFlag.this.chideShode[4] = 0;
                            QuestionFlag.this.chideShode[5] = 0;

                            // The view at index rpa already shows the real piece. The other three
                            // views get po1, po2 and po3 in ascending view order, and
                            // chideShode[view+1] records which index each view was given.
                            if (rpa == 0) {
                                QuestionFlag.this.chideShode[1] = QuestionFlag.this.picPart;
                                QuestionFlag.this.chideShode[2] = QuestionFlag.this.po1;
                                QuestionFlag.this.chideShode[3] = QuestionFlag.this.po2;
                                QuestionFlag.this.chideShode[4] = QuestionFlag.this.po3;
                                QuestionFlag.this.iv_pic_[1].setImageBitmap(QuestionFlag.this.bit_[QuestionFlag.this.po1]);
                                QuestionFlag.this.iv_pic_[2].setImageBitmap(QuestionFlag.this.bit_[QuestionFlag.this.po2]);
                                QuestionFlag.this.iv_pic_[3].setImageBitmap(QuestionFlag.this.bit_[QuestionFlag.this.po3]);
                            }
                            else if (rpa == 1) {
                                QuestionFlag.this.chideShode[1] = QuestionFlag.this.po1;
                                QuestionFlag.this.chideShode[2] = QuestionFlag.this.picPart;
                                QuestionFlag.this.chideShode[3] = QuestionFlag.this.po2;
                                QuestionFlag.this.chideShode[4] = QuestionFlag.this.po3;
                                QuestionFlag.this.iv_pic_[0].setImageBitmap(QuestionFlag.this.bit_[QuestionFlag.this.po1]);
                                QuestionFlag.this.iv_pic_[2].setImageBitmap(QuestionFlag.this.bit_[QuestionFlag.this.po2]);
                                QuestionFlag.this.iv_pic_[3].setImageBitmap(QuestionFlag.this.bit_[QuestionFlag.this.po3]);
                            }
                            else if (rpa == 2) {
                                QuestionFlag.this.chideShode[1] = QuestionFlag.this.po1;
                                QuestionFlag.this.chideShode[2] = QuestionFlag.this.po2;
                                QuestionFlag.this.chideShode[3] = QuestionFlag.this.picPart;
                                QuestionFlag.this.chideShode[4] = QuestionFlag.this.po3;
                                QuestionFlag.this.iv_pic_[0].setImageBitmap(QuestionFlag.this.bit_[QuestionFlag.this.po1]);
                                QuestionFlag.this.iv_pic_[1].setImageBitmap(QuestionFlag.this.bit_[QuestionFlag.this.po2]);
                                QuestionFlag.this.iv_pic_[3].setImageBitmap(QuestionFlag.this.bit_[QuestionFlag.this.po3]);
                            }
                            else if (rpa == 3) {
                                QuestionFlag.this.chideShode[1] = QuestionFlag.this.po1;
                                QuestionFlag.this.chideShode[2] = QuestionFlag.this.po2;
                                QuestionFlag.this.chideShode[3] = QuestionFlag.this.po3;
                                QuestionFlag.this.chideShode[4] = QuestionFlag.this.picPart;
                                QuestionFlag.this.iv_pic_[0].setImageBitmap(QuestionFlag.this.bit_[QuestionFlag.this.po1]);
                                QuestionFlag.this.iv_pic_[1].setImageBitmap(QuestionFlag.this.bit_[QuestionFlag.this.po2]);
                                QuestionFlag.this.iv_pic_[2].setImageBitmap(QuestionFlag.this.bit_[QuestionFlag.this.po3]);
                            }



                            QuestionFlag.this.tv_questionPictorial.setText(QuestionFlag.this.questionModel.getQuestion());
                            QuestionFlag.this.progress.post(new Runnable() {
                                @Override
                                public void run() {
                                    QuestionFlag.this.objectAnimator1.start();
                                    QuestionFlag.this.progressBack.setBackgroundResource(R.drawable.silver);
                                }
                            });
                            continueGame2();
                        }

                        // This clear is handled as a skip to the next question, as in the other
                        // picture branches.
                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                            if (MainActivity.isTest)
                                Toast.makeText(QuestionFlag.this, "error in glide", Toast.LENGTH_LONG).show();
                            List.counter++;
                            List.counterQuestion++;
                            List.questionNu = List.questionRand.get(List.counter);
                            QuestionFlag.this.progress_question.setVisibility(View.VISIBLE);
                            QuestionFlag.this.getData(calledFrom, new MethodFinished() {
                                @Override
                                public void onMethodFinished() {
                                    if (Main.dayPlayDate.equals(""))
                                    {
                                        Main.dayPlayDate = Main.today;
                                        Main.dayPlay++;
                                    } else
                                    {
                                        if (Integer.parseInt(Main.dayPlayDate) < Integer.parseInt(Main.today))
                                        {
                                            Main.dayPlayDate = Main.today;
                                            Main.dayPlay++;
                                        }
                                    }

                                    QuestionFlag.this.progress_question.setVisibility(View.INVISIBLE);
                                    if (MainActivity.isTest) {
                                        Toast.makeText(QuestionFlag.this, List.questionNu + "", Toast.LENGTH_LONG).show();
                                    }
                                    QuestionFlag.this.continuGame(calledFrom);
                                }

                                @Override
                                public void onTryFinished() {

                                }
                            }, false, false);
                        }

                    });



        } else {
            // Text modes and any unmatched matchType hide the picture layout and show the question
            // text directly. Nothing needs loading, so continueGame2() runs at once.
            this.lay_text.setVisibility(View.VISIBLE);
            this.lay_pictorial.setVisibility(View.GONE);
            this.tv_questionPictorial.setVisibility(View.GONE);
            this.tv_question.setText(this.questionModel.getQuestion());
            continueGame2();
        }

    }

    /**
     * Callback handed to getData. The failure handlers in this class do their work in
     * onMethodFinished and leave onTryFinished empty.
     */
    interface MethodFinished {
        void onMethodFinished();

        void onTryFinished();
    }

}
