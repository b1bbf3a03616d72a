/*
 * Holds a list of comments, each an OTA paragraph extended with a GuestViewable attribute.
 */
package org.opentravel.ota._2003._05;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CommentType", propOrder = {
    "comment"
})
public class CommentType {

    @XmlElement(name = "Comment")
    protected List<CommentType.Comment> comment;

    /**
     * The live list of comment: changes to it are changes to this object. Created on first use, never null.
     */
    public List<CommentType.Comment> getComment() {
        if (comment == null) {
            comment = new ArrayList<CommentType.Comment>();
        }
        return this.comment;
    }

    // Comment takes its content from ParagraphType. The empty propOrder places no ordering rule on
    // the properties declared here.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {})
    public static class Comment extends ParagraphType {

        @XmlAttribute(name = "GuestViewable")
        protected Boolean guestViewable;

        // Returns the Boolean wrapper, so null means the attribute was absent. Unboxing the result
        // to a boolean without a null check throws NullPointerException.
        public Boolean isGuestViewable() {
            return guestViewable;
        }

        public void setGuestViewable(Boolean value) {
            this.guestViewable = value;
        }
    }
}
