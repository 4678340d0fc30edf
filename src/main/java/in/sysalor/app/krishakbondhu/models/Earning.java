/*
 * Holds an earnings summary: today's fixed, variable and total amounts in TodayData; overall
 * income, deduction, fixed, variable and final totals; and a list of per-day AllData rows. Every
 * value is stored exactly as set, and no method adds, subtracts or checks that totals match their
 * parts. Field names are snake_case with no SerializedName, so a name-based mapper such as Gson
 * reads and writes keys spelled exactly as the fields are. Renaming a field therefore changes its
 * key.
 */
package in.sysalor.app.krishakbondhu.models;

import java.util.ArrayList;
import java.util.List;

public class Earning {
    /**
     * Null until set; toString then prints null, and callers must check for null before reading
     * its amounts.
     */
    private TodayData today_data;
    /**
     * Amounts are float, which keeps about seven significant digits; for example, 12345678.9 is
     * stored as 12345679.
     */
    private float total_income;
    private float total_deduction;
    private float total_fixed;
    private float total_variable;
    /**
     * Taken as given rather than computed from total_income minus total_deduction, so the two can
     * disagree.
     */
    private float final_amount;
    /**
     * Starts empty rather than null, but setAll_data(null) replaces it, after which getAll_data()
     * returns null.
     */
    private List<AllData> all_data = new ArrayList<>();

    public Earning() {  }

    public TodayData getToday_data() {
        return today_data;
    }

    public void setToday_data(TodayData today_data) {
        this.today_data = today_data;
    }

    public float getTotal_income() {
        return total_income;
    }

    public void setTotal_income(float total_income) {
        this.total_income = total_income;
    }

    public float getTotal_deduction() {
        return total_deduction;
    }

    public void setTotal_deduction(float total_deduction) {
        this.total_deduction = total_deduction;
    }

    public float getTotal_fixed() {
        return total_fixed;
    }

    public void setTotal_fixed(float total_fixed) {
        this.total_fixed = total_fixed;
    }

    public float getTotal_variable() {
        return total_variable;
    }

    public void setTotal_variable(float total_variable) {
        this.total_variable = total_variable;
    }

    public float getFinal_amount() {
        return final_amount;
    }

    public void setFinal_amount(float final_amount) {
        this.final_amount = final_amount;
    }

    public List<AllData> getAll_data() {
        return all_data;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up here.
     */
    public void setAll_data(List<AllData> all_data) {
        this.all_data = all_data;
    }

    @Override
    public String toString() {
        return "Earning{" +
                "today_data=" + today_data +
                ", total_income=" + total_income +
                ", total_deduction=" + total_deduction +
                ", total_fixed=" + total_fixed +
                ", total_variable=" + total_variable +
                ", final_amount=" + final_amount +
                ", all_data=" + all_data +
                '}';
    }

    /**
     * Static nested, so instances need no enclosing Earning object.
     */
    public static class TodayData {
        private float fixed;
        private float variable;
        /**
         * Kept separately from fixed and variable; nothing enforces that total equals fixed plus
         * variable.
         */
        private float total;

        public float getFixed() {
            return fixed;
        }

        public void setFixed(float fixed) {
            this.fixed = fixed;
        }

        public float getVariable() {
            return variable;
        }

        public void setVariable(float variable) {
            this.variable = variable;
        }

        public float getTotal() {
            return total;
        }

        public void setTotal(float total) {
            this.total = total;
        }

        @Override
        public String toString() {
            return "TodayData{" +
                    "fixed=" + fixed +
                    ", variable=" + variable +
                    ", total=" + total +
                    '}';
        }
    }

    /**
     * One row per entry of all_data. The id is a long while agent_id is an int, so values above
     * 2147483647 fit only in id.
     */
    public static class AllData {
        private long id;
        private int agent_id;
        /**
         * Stays a raw string; no format is parsed or validated here, so any sorting by it is
         * textual.
         */
        private String date;
        private float fixed_amount;
        private float variable_amount;
        private float deducted_amount;
        /**
         * Not derived from the fixed, variable and deducted amounts; it is stored as set.
         */
        private float total_amount;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getAgent_id() {
            return agent_id;
        }

        public void setAgent_id(int agent_id) {
            this.agent_id = agent_id;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public float getFixed_amount() {
            return fixed_amount;
        }

        public void setFixed_amount(float fixed_amount) {
            this.fixed_amount = fixed_amount;
        }

        public float getVariable_amount() {
            return variable_amount;
        }

        public void setVariable_amount(float variable_amount) {
            this.variable_amount = variable_amount;
        }

        public float getDeducted_amount() {
            return deducted_amount;
        }

        public void setDeducted_amount(float deducted_amount) {
            this.deducted_amount = deducted_amount;
        }

        public float getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(float total_amount) {
            this.total_amount = total_amount;
        }

        @Override
        public String toString() {
            return "AllData{" +
                    "id=" + id +
                    ", agent_id=" + agent_id +
                    ", date='" + date + '\'' +
                    ", fixed_amount=" + fixed_amount +
                    ", variable_amount=" + variable_amount +
                    ", deducted_amount=" + deducted_amount +
                    ", total_amount=" + total_amount +
                    '}';
        }
    }
}
