/*
 * Lists agent users from the local database, with an all/active/deactivated filter, a name search,
 * bulk approval of selected agents and deactivation of one agent. loadAgents fetches agents from
 * the server, stores them through the user DAO and then redraws the adapter from the database, so
 * cached rows still show when the call fails. The filter and search read only the local database.
 * Approval sends the set of IDs the adapter holds. The adapter is given this fragment, and
 * setButtonVisibility and deactivateUser are public for callers. setDashboard must be called
 * before display, since init, onResume and every request read the listener.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.sysalor.app.krishakbondhu.R;
import in.sysalor.app.krishakbondhu.adapters.AgentListAdapter;
import in.sysalor.app.krishakbondhu.apis.ApiDao;
import in.sysalor.app.krishakbondhu.apis.AppDatabase;
import in.sysalor.app.krishakbondhu.interfaces.DashboardListener;
import in.sysalor.app.krishakbondhu.models.User;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AgentListFragment extends Fragment {
    private static final String TAG = "AgentListFragment";

    DashboardListener dashboard;
    private RecyclerView rvAgents;
    private Button btnApprove;
    private LinearLayout llButtons;
    /**
     * Holds the rows shown and the set of selected IDs used by approve and clear.
     */
    AgentListAdapter adapter;
    private AppDatabase db;
    private Button btnClear;
    private EditText etName;
    private ImageView ivSearch;
    private RadioGroup rgFilter;
    private RadioButton rbAll;
    /**
     * Codes stored in filterMode and checked by renderData.
     */
    private final int FILTER_ALL = 0;
    private final int FILTER_ACTIVE = 1;
    private final int FILTER_DEACTIVE = 2;
    private int filterMode = FILTER_ALL;

    public AgentListFragment() {
    }

    public void setDashboard(DashboardListener dashboard) {
        this.dashboard = dashboard;
        this.dashboard.resetTitle();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable  Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_agent_list, container, false);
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
        rvAgents = view.findViewById(R.id.rvAgents);
        btnApprove = view.findViewById(R.id.btnApprove);
        btnClear = view.findViewById(R.id.btnClear);
        llButtons = view.findViewById(R.id.llButtons);
        etName = view.findViewById(R.id.etName);
        ivSearch = view.findViewById(R.id.ivSearch);
        rgFilter = view.findViewById(R.id.rgFilter);
        rbAll = view.findViewById(R.id.rbAll);
    }

    private void init() {
        // The database must be opened before the listeners and loadAgents below, because they all
        // query it.
        db = AppDatabase.getDB(getContext());
        adapter = new AgentListAdapter(getContext(), dashboard, this);
        rvAgents.setLayoutManager(new LinearLayoutManager(getContext()));
        rvAgents.setAdapter(adapter);

        // Maps the checked radio id to a filter mode; an unrecognized id keeps the previous mode
        // but still redraws.
        rgFilter.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rbAll:
                    filterMode = FILTER_ALL;
                    break;
                case R.id.rbActive:
                    filterMode = FILTER_ACTIVE;
                    break;
                case R.id.rbDeactive:
                    filterMode = FILTER_DEACTIVE;
                    break;
            }
            renderData();
        });

        ivSearch.setOnClickListener(view -> {
            // Checking "all" first fires the change listener, which redraws every row when the
            // button was not already checked; the search result set afterwards replaces that list.
            // In the reverse order the full list would overwrite the search results.
            rbAll.setChecked(true);
            String name = etName.getText().toString();
            List<User> users = db.getUserDao().searchByName(name);
            adapter.update(users);
        });

        // Sends the adapter's current ID selection with the auth token.
        btnApprove.setOnClickListener(v -> {
            Log.d(TAG, "init: Approved IDs=> " + adapter.getIds());
            ApiDao.getMainApis().getAgentUpdate(dashboard.getAuthToken(), adapter.getIds()).enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    // The answer can come after this screen is gone (turned, or left).
                    if (getContext() == null) return;
                    Log.d(TAG, "onResponse: " + response);
                    // On 200, agents are reloaded from the server and the toast count is read from
                    // the selection at that moment; 401 hands control to the dashboard's auth
                    // handling.
                    if (response.code() == 200) {
                        Log.d(TAG, "onResponse: " + response.body());
                        loadAgents();
                        Toast.makeText(getContext(),
                                String.format(Locale.US, "%d GramDoot approved!", adapter.getIds().size()),
                                Toast.LENGTH_SHORT).show();
                    } else if (response.code() == 401) {
                        dashboard.invalidAuth();
                    } else {
                        Toast.makeText(getContext(), "Server not responding properly.", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    // Returns early when detached, as in onResponse.
                    if (getContext() == null) return;
                    Log.e(TAG, "onFailure: ", t);
                    Toast.makeText(getContext(), "Faild to connect server.", Toast.LENGTH_SHORT).show();
                }
            });
        });

        // Clears the selection by replacing it with a new empty set.
        btnClear.setOnClickListener(view -> adapter.setIds(new HashSet<>()));

        // Initial server fetch, which also fills the list.
        loadAgents();
    }

    /**
     * FILTER_ALL and FILTER_ACTIVE have their own queries; every other value falls through to the
     * deactivated-user query.
     */
    private void renderData() {
        if (filterMode == FILTER_ALL) {
            adapter.update(db.getUserDao().getAll());
        } else if (filterMode == FILTER_ACTIVE) {
            adapter.update(db.getUserDao().getActiveUser());
        } else {
            adapter.update(db.getUserDao().getDeactiveUser());
        }
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE and applies it to the
     * approve/clear button row.
     */
    public void setButtonVisibility(int vis) {
        llButtons.setVisibility(vis);
    }

    /**
     * A non-cancelable progress dialog blocks the screen until the request finishes.
     */
    final void loadAgents() {
        ProgressDialog dialog = new ProgressDialog(getContext());
        dialog.setMessage("Loading...");
        dialog.setCancelable(false);
        dialog.show();

        ApiDao.getMainApis().getAgents(dashboard.getAuthToken()).enqueue(new Callback<List<User>>() {
            @Override
            public void onResponse(Call<List<User>> call, Response<List<User>> response) {
                if (getContext() == null) return;
                dialog.dismiss();
                Log.d(TAG, "onResponse: " + response);
                // A 200 body is written to the database; 401 goes to the dashboard's auth
                // handling; other codes only show a toast.
                if (response.code() == 200) {
                    List<User> users = response.body();
                    db.getUserDao().add(users);
                } else if (response.code() == 401) {
                    dashboard.invalidAuth();
                } else {
                    Toast.makeText(getContext(), "Server not responding properly.", Toast.LENGTH_SHORT).show();
                }
                // Runs for every response code, so the list always shows the stored rows. It uses
                // getAll whatever filter is checked.
                adapter.update(db.getUserDao().getAll());
            }

            @Override
            public void onFailure(Call<List<User>> call, Throwable t) {
                if (getContext() == null) return;
                dialog.dismiss();
                Log.e(TAG, "onFailure: ", t);
                Toast.makeText(getContext(), "Faild to connect server.", Toast.LENGTH_SHORT).show();
                // Even without a connection, rows already in the database are shown.
                adapter.update(db.getUserDao().getAll());
            }
        });
    }

    public static String getTAG() {
        return TAG;
    }

    /**
     * Only the positive button continues to deactivateNow; cancel just closes the dialog.
     */
    public void deactivateUser(User user) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Deactivate");
        builder.setMessage("Are you sure to deactivate this user ?");
        builder.setPositiveButton("Deactivate", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                deactivateNow(user);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * The progress dialog is titled with the agent's profile name while the request is running.
     */
    private void deactivateNow(User user) {
        ProgressDialog dialog = new ProgressDialog(getContext());
        dialog.setTitle(user.getAgentProfile().getName());
        dialog.setMessage("Deactivating user...");
        dialog.setCancelable(false);
        dialog.show();

        ApiDao.getMainApis().deactivateAgents(dashboard.getAuthToken(), user.getId()).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (getContext() == null) return;
                dialog.dismiss();
                Log.d(TAG, "onResponse: " + response);
                // On 200 the passed User object is marked inactive and written back, and the list
                // is redrawn from the database. Any other code only shows a toast and leaves the
                // local row as it was.
                if (response.code() == 200) {
                    JSONObject obj = response.body();
                    Toast.makeText(getContext(), "Users account deactivated !", Toast.LENGTH_SHORT).show();
                    user.setActive(false);
                    db.getUserDao().update(user);
                    adapter.update(db.getUserDao().getAll());
                } else {
                    Toast.makeText(getContext(), "Unable to deactivate. Try some times later.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                if (getContext() == null) return;
                dialog.dismiss();
                Log.e(TAG, "onFailure: ", t);
                Toast.makeText(getContext(), "Failed to connect server.", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
