package dorlato.util.asn1;

import com.stealien.const_;
import dorlato.ber.SequenceOf;

public class QueueList extends SequenceOf {
    
    public QueueList(String id) {
        super(id, new FormContainer(const_.S1(322)));
    }

    // Tags the item with the given number before adding it to the list.
    public void addItem(FormContainer item, int index) {
        // Tag class -128 is context-specific. index becomes the tag number as given; duplicates
        // are not checked.
        item.setTagging(2);
        item.setTagClass((byte) -128);
        item.setTagNumber(index);
        elements.addElement(item);
    }
}
