/*
 * Serializable holder for one bank entry: id, name, two picture fields and the bank's own address
 * list. The id is set as text but read back as an int through BaseParser.parseInt. toString prints
 * the raw text fields and leaves out the address list.
 */
package app.zalletix.model.javabean.commission;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.io.Serializable;
import java.util.List;

public class BankBean implements Serializable {//银行存储库中的银行
    private String bankId;
    private String bankName;
    private String bankPic;
    private String bankBackPic;
    private List<BankAddressBean> bankAddressList;

    /**
     * Parses the stored text on each call; the setter accepts any string, so how non-numeric text
     * is handled depends on BaseParser.
     */
    public int getBankId() {
        return BaseParser.parseInt(bankId);
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankPic() {
        return bankPic;
    }

    public void setBankPic(String bankPic) {
        this.bankPic = bankPic;
    }

    public String getBankBackPic() {
        return bankBackPic;
    }

    public void setBankBackPic(String bankBackPic) {
        this.bankBackPic = bankBackPic;
    }

    public List<BankAddressBean> getBankAddressList() {
        return bankAddressList;
    }

    public void setBankAddressList(List<BankAddressBean> bankAddressList) {
        this.bankAddressList = bankAddressList;
    }

    @Override
    public String toString() {
        // Prints the raw bankId string rather than the parsed int, and leaves out bankAddressList.
        return "BankBean [bankID=" + bankId + ", bankName=" + bankName
                + ", bankPic=" + bankPic + ", bankBackPic=" + bankBackPic
                + "]";
    }
}
