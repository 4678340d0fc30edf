/*
 * Shows the logged-in agent's earnings on two sliding pages. After the view is created, init wires
 * the income-details list, the page buttons and four help icons, and fills the header from the
 * user held by the dashboard listener. loadData then fetches the earning summary with the auth
 * token while a blocking progress dialog is shown, and a 200 reply goes to renderData, which
 * writes the amounts into both pages and the list. The page buttons swap the two layouts with
 * paired slide animations.
 */
package in.sysalor.app.krishakbondhu.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import in.sysalor.app.krishakbondhu.R;
import in.sysalor.app.krishakbondhu.adapters.IncomeDetailsAdapter;
import in.sysalor.app.krishakbondhu.apis.ApiDao;
import in.sysalor.app.krishakbondhu.interfaces.DashboardListener;
import in.sysalor.app.krishakbondhu.models.Earning;
import in.sysalor.app.krishakbondhu.models.User;
import in.sysalor.app.krishakbondhu.utils.MyGlide;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GDEarningFragment extends Fragment {
    private static final String TAG = "GDEarningFragment";
    private DashboardListener dashboard;

    /**
     * Set to 2 or 1 only when a page-switch animation ends, not when the switch starts.
     */
    private int page;

    private Button btnPage1Next, btnPage2Prev;

    /**
     * Page 1 fields hold today's fixed, variable and total plus the overall income, deduction and
     * final amount, and page 2 fields hold the overall fixed, variable, deduction and final
     * amount.
     */
    private TextView tvTitle, tvSubTitle, tvEarnings,
            tvPage1Fixed, tvPage1Variable, tvPage1Total,
            tvPage1TotalIncome, tvPage1DeductAmount, tvPage1FinalAmount,

            tvPage2Fixed, tvPage2Variable, tvPage2Deducted,
            tvPage2FinalIncome;

    private CircleImageView civProfileImage;

    private ImageView ivTodaysIncomeHelp, ivTotalIncomeHelp, ivDeductionHelp, ivFinalIncomeHelp;

    private RecyclerView rvIncomeDetails;
    private IncomeDetailsAdapter adapter;

    /**
     * Two stacked pages, and showScreen2 and hideScreen2 toggle which one is visible.
     */
    private RelativeLayout llPage1, llPage2;

    public GDEarningFragment() { }

    /**
     * Must be called before the view is created, because init reads the logged-in user and the
     * auth token through this listener.
     */
    public void setDashboard(DashboardListener dashboard) {
        this.dashboard = dashboard;
        this.dashboard.resetTitle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_gd_earning, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setUI(view);
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        dashboard.resetTitle();
    }

    private void setUI(View view) {
        btnPage1Next = view.findViewById(R.id.btnPage1Next);
        btnPage2Prev = view.findViewById(R.id.btnPage2Prev);

        civProfileImage = view.findViewById(R.id.civProfileImage);

        tvTitle = view.findViewById(R.id.tvTitle);
        tvSubTitle = view.findViewById(R.id.tvSubTitle);
        tvEarnings = view.findViewById(R.id.tvEarnings);

        ivTodaysIncomeHelp = view.findViewById(R.id.ivTodaysIncomeHelp);
        ivTotalIncomeHelp = view.findViewById(R.id.ivTotalIncomeHelp);
        ivDeductionHelp = view.findViewById(R.id.ivDeductionHelp);
        ivFinalIncomeHelp = view.findViewById(R.id.ivFinalIncomeHelp);

        tvPage1Fixed = view.findViewById(R.id.tvPage1Fixed);
        tvPage1Variable = view.findViewById(R.id.tvPage1Variable);
        tvPage1Total = view.findViewById(R.id.tvPage1Total);
        tvPage1TotalIncome = view.findViewById(R.id.tvPage1TotalIncome);
        tvPage1DeductAmount = view.findViewById(R.id.tvPage1DeductAmount);
        tvPage1FinalAmount = view.findViewById(R.id.tvPage1FinalAmount);

        tvPage2Fixed = view.findViewById(R.id.tvPage2Fixed);
        tvPage2Variable = view.findViewById(R.id.tvPage2Variable);
        tvPage2Deducted = view.findViewById(R.id.tvPage2Deducted);
        tvPage2FinalIncome = view.findViewById(R.id.tvPage2FinalIncome);

        rvIncomeDetails = view.findViewById(R.id.rvIncomeDetails);

        llPage1 = view.findViewById(R.id.llPage1);
        llPage2 = view.findViewById(R.id.llPage2);
    }

    private void init() {
        adapter = new IncomeDetailsAdapter(getContext());
        rvIncomeDetails.setLayoutManager(new LinearLayoutManager(getContext()));
        rvIncomeDetails.setAdapter(adapter);

        btnPage1Next.setOnClickListener(v -> showScreen2());
        btnPage2Prev.setOnClickListener(v -> hideScreen2());

        // Each help icon opens the same kind of fixed-text dialog, with only the title differing.
        ivTodaysIncomeHelp.setOnClickListener(v -> {
            showInfoMessage("Today's Income", "Lorem Ipsum is simply dummy text of the printing and typesetting industry. Lorem Ipsum has been the industry's standard dummy text ever since the 1500s, when an unknown printer took a galley of type and scrambled it to make a type specimen book.");
        });

        ivTotalIncomeHelp.setOnClickListener(v -> {
            showInfoMessage("Total Income", "Lorem Ipsum is simply dummy text of the printing and typesetting industry. Lorem Ipsum has been the industry's standard dummy text ever since the 1500s, when an unknown printer took a galley of type and scrambled it to make a type specimen book.");
        });

        ivDeductionHelp.setOnClickListener(v -> {
            showInfoMessage("Deduction Details", "Lorem Ipsum is simply dummy text of the printing and typesetting industry. Lorem Ipsum has been the industry's standard dummy text ever since the 1500s, when an unknown printer took a galley of type and scrambled it to make a type specimen book.");
        });

        ivFinalIncomeHelp.setOnClickListener(v -> {
            showInfoMessage("Final Income", "Lorem Ipsum is simply dummy text of the printing and typesetting industry. Lorem Ipsum has been the industry's standard dummy text ever since the 1500s, when an unknown printer took a galley of type and scrambled it to make a type specimen book.");
        });

        // The user must have an agent profile and an agent address, as their getters are
        // dereferenced directly.
        User user = dashboard.getLoggedInUser();
        tvTitle.setText(user.getAgentProfile().getName());
        // For block B1 and UID 42 the subtitle reads Block: B1, GDID: 42.
        tvSubTitle.setText(String.format(Locale.US, "Block: %s, GDID: %s", user.getAgentAddress().getBlock(), user.getUID()));
        // With no image the view keeps what its layout gives it, and otherwise MyGlide is given
        // the image along with a drawable resource.
        if(user.getAgentProfile().getImage() != null) {
            MyGlide.loadImage(getContext(), civProfileImage, user.getAgentProfile().getImage(), R.drawable.profilepic_upload_n);
        }

        loadData();
    }

    private void loadData() {
        ProgressDialog mProgressDialog = new ProgressDialog(getContext());
        mProgressDialog.setMessage("Loading...");
        // Not cancelable, so the screen stays blocked until one of the callbacks dismisses the
        // dialog.
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        // enqueue runs the request in the background and Retrofit delivers both callbacks on the
        // main thread, so they can touch views directly.
        ApiDao.getMainApis().getEarnings(dashboard.getAuthToken()).enqueue(new Callback<Earning>() {
            @Override
            public void onResponse(Call<Earning> call, Response<Earning> response) {
                // The answer can come after this screen is gone (turned, or left).
                if (getContext() == null) return;
                mProgressDialog.dismiss();
                Log.d(TAG, "onResponse: " + response);
                // Any other status, such as 401 or 500, only dismisses the dialog and logs,
                // leaving the amounts as the layout shows them.
                if(response.code() == 200) {
                    Earning earning = response.body();
                    renderData(earning);
                }
            }

            @Override
            public void onFailure(Call<Earning> call, Throwable t) {
                if (getContext() == null) return;
                mProgressDialog.dismiss();
                Log.e(TAG, "onFailure: ", t);
            }
        });
    }

    private void renderData(Earning earning) {
        // Every amount uses two decimals with a dot, so a final amount of 1234.5 shows as
        // ₹1234.50.
        tvEarnings.setText(String.format(Locale.US, "₹%.2f", earning.getFinal_amount()));

        tvPage1Fixed.setText(String.format(Locale.US, "₹%.2f", earning.getToday_data().getFixed()));
        tvPage1Variable.setText(String.format(Locale.US, "₹%.2f", earning.getToday_data().getVariable()));
        tvPage1Total.setText(String.format(Locale.US, "₹%.2f", earning.getToday_data().getTotal()));
        tvPage1TotalIncome.setText(String.format(Locale.US, "₹%.2f", earning.getTotal_income()));
        tvPage1DeductAmount.setText(String.format(Locale.US, "₹%.2f", earning.getTotal_deduction()));
        tvPage1FinalAmount.setText(String.format(Locale.US, "₹%.2f", earning.getFinal_amount()));

        tvPage2Fixed.setText(String.format(Locale.US, "₹%.2f", earning.getTotal_fixed()));
        tvPage2Variable.setText(String.format(Locale.US, "₹%.2f", earning.getTotal_variable()));
        // Page 2 shows the deduction with a leading minus, for 50 as - ₹50.00, while page 1 shows
        // the same value unsigned.
        tvPage2Deducted.setText(String.format(Locale.US, "- ₹%.2f", earning.getTotal_deduction()));
        tvPage2FinalIncome.setText(String.format(Locale.US, "₹%.2f", earning.getFinal_amount()));

        // A null list leaves the adapter with the rows it already had.
        if(earning.getAll_data() != null) {
            adapter.update(earning.getAll_data());
        }
    }

    private void showInfoMessage(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(title);
        builder.setMessage(message);
        // Not cancelable, so only the OK button closes the dialog.
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Page 2 is made visible first so its slide-in is drawn, then page 1 slides out while page 2
     * slides in at the same time, and page 1 is hidden only after the animations end, so it stays
     * on screen while it slides away.
     */
    private void showScreen2() {
        llPage2.setVisibility(View.VISIBLE);
        Animation slideOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_from_right);
        slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Page 1 is hidden here and again when the slide-in ends, so whichever animation
                // finishes last still leaves it gone.
                llPage1.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        Animation slideInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_from_right);
        slideInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                llPage1.setVisibility(View.GONE);
                // page becomes 2 only once the slide-in has finished.
                page = 2;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        llPage1.startAnimation(slideOutAnimation);
        llPage2.startAnimation(slideInAnimation);
    }

    /**
     * Mirrors showScreen2: page 1 is made visible and slides in from the left while page 2 slides
     * out, page 2 is hidden when either animation ends, and page goes back to 1 after the
     * slide-out.
     */
    private void hideScreen2() {
        llPage1.setVisibility(View.VISIBLE);
        Animation slideInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_from_left);
        slideInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                llPage2.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        Animation slideOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_from_left);
        slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                llPage2.setVisibility(View.GONE);
                page = 1;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        llPage1.startAnimation(slideInAnimation);
        llPage2.startAnimation(slideOutAnimation);
    }

    public static String getTAG() {
        return TAG;
    }
}
