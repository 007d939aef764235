/*
 * A serializable result of an image-selection request, holding the request identifier, a success
 * flag and a list of strings.
 */
package me.nereo.multi_image_selector;

import java.io.Serializable;
import java.util.ArrayList;

public class RxSelImageResultBean implements Serializable {
    /**
     * Defaults of an empty string, false and an empty list let the getters return non-null values
     * unless a setter stores null.
     */
    private  String rxRequestUUID="";
    private  boolean sucess=false;
    private ArrayList<String> resultList=new ArrayList<>();

    public RxSelImageResultBean() {
    }

    public  RxSelImageResultBean(String rxRequestUUID){
        this.rxRequestUUID=rxRequestUUID;
    }



    public String getRxRequestUUID() {
        return rxRequestUUID;
    }

    public void setRxRequestUUID(String rxRequestUUID) {
        this.rxRequestUUID = rxRequestUUID;
    }

    public boolean isSucess() {
        return sucess;
    }

    public void setSucess(boolean sucess) {
        this.sucess = sucess;
    }

    /**
     * Returns the stored list itself, so a caller's edits change this bean.
     */
    public ArrayList<String> getResultList() {
        return resultList;
    }

    public void setResultList(ArrayList<String> resultList) {
        this.resultList = resultList;
    }
}
