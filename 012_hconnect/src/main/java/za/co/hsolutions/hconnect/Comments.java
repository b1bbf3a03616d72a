package za.co.hsolutions.hconnect;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Comments passed to the hotel: public ones the hotel sees, private ones it does not. Gson bean:
 * fields named as the JSON.
 */
public class Comments {

    /**
     * public and private are Java keywords, so the fields carry an underscore and SerializedName
     * keeps the JSON names.
     */
    @SerializedName("public")
    private List<String> _public;
    @SerializedName("private")
    private List<String> _private;

    public List<String> getPublic() {
        return _public;
    }

    public void setPublic(List<String> _public) {
        this._public = _public;
    }

    public List<String> getPrivate() {
        return _private;
    }

    public void setPrivate(List<String> _private) {
        this._private = _private;
    }
}
