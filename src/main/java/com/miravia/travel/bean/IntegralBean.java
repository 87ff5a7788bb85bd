/*
 * Holds a user's points and money balances as seven int values. Gson maps each value to a JSON key
 * through its annotation, and the class is Serializable with a fixed serialVersionUID.
 */
package com.miravia.travel.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IntegralBean implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("userId")
    @Expose
    private int userId;

    @SerializedName("score")
    @Expose
    private int score;

    @SerializedName("money")
    @Expose
    private int money;

    @SerializedName("accountId")
    @Expose
    private int accountId;

    @SerializedName("preMoney")
    @Expose
    private int preMoney;

    @SerializedName("depositMoney")
    @Expose
    private int depositMoney;

    @SerializedName("turnoverMoney")
    @Expose
    private int turnoverMoney;

    /**
     * All seven parameters are int, so the compiler cannot catch two swapped arguments; keep the
     * order userId, score, money, accountId, preMoney, depositMoney, turnoverMoney. No no-argument
     * constructor is declared, so building an instance directly means supplying every value.
     */
    public IntegralBean(int userId, int score, int money, int accountId, int preMoney, int depositMoney, int turnoverMoney) {
        this.userId = userId;
        this.score = score;
        this.money = money;
        this.accountId = accountId;
        this.preMoney = preMoney;
        this.depositMoney = depositMoney;
        this.turnoverMoney = turnoverMoney;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * Money values are whole ints. When Gson meets a JSON number with a fractional part, such as
     * 12.5, for an int field, it throws and the whole parse fails.
     */
    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public int getPreMoney() {
        return preMoney;
    }

    public void setPreMoney(int preMoney) {
        this.preMoney = preMoney;
    }

    public int getDepositMoney() {
        return depositMoney;
    }

    public void setDepositMoney(int depositMoney) {
        this.depositMoney = depositMoney;
    }

    public int getTurnoverMoney() {
        return turnoverMoney;
    }

    public void setTurnoverMoney(int turnoverMoney) {
        this.turnoverMoney = turnoverMoney;
    }
}
