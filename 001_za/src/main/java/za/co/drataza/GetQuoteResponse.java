/*
 * Quote result holding one-way and return Price lists plus the uid that later calls reuse.
 */
package za.co.drataza;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetQuoteResponse {

    private List<Price> one_way;
    /**
     * Maps the JSON key "return" onto this field, since return is a Java keyword and cannot be a
     * field name.
     */
    @SerializedName("return")
    private List<Price> Return;
    private String uid;


    public List<Price> getOne_way() {
        return one_way;
    }

    public void setOne_way(List<Price> one_way) {
        this.one_way = one_way;
    }

    public List<Price> getReturn() {
        return Return;
    }

    public void setReturn(List<Price> aReturn) {
        Return = aReturn;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
