/*
 * STAND-IN for the platform's VoucherManager service (the platform cannot be had here). It hands
 * out the vouchers of platform/vouchers.properties: check-out gives the next free voucher of a
 * company for a supplier and voucher type, check-in frees it again; unknown companies, suppliers
 * and vouchers, companies without vouchers and a lack of free vouchers are refused.
 */
package stubs.platform;

import com.dortanex.voucher.manager.CheckInVoucherRequest;
import com.dortanex.voucher.manager.CheckInVoucherResponse;
import com.dortanex.voucher.manager.CheckOutVoucherRequest;
import com.dortanex.voucher.manager.CheckOutVoucherResponse;
import com.dortanex.voucher.manager.CompanyDoesNotExist;
import com.dortanex.voucher.manager.CompanyDoesNotExist_Exception;
import com.dortanex.voucher.manager.CompanyDoesNotUseVouchers;
import com.dortanex.voucher.manager.CompanyDoesNotUseVouchers_Exception;
import com.dortanex.voucher.manager.NoVouchersAvailable;
import com.dortanex.voucher.manager.NoVouchersAvailable_Exception;
import com.dortanex.voucher.manager.SupplierDoesNotExist;
import com.dortanex.voucher.manager.SupplierDoesNotExist_Exception;
import com.dortanex.voucher.manager.VoucherManager;
import com.dortanex.voucher.manager.VoucherNotPresent;
import com.dortanex.voucher.manager.VoucherNotPresent_Exception;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

public class VoucherManagerStandIn implements VoucherManager {

    /** Company URI to whether it pays with vouchers. */
    private final Map<String, Boolean> companies = new HashMap<>();
    /** Each voucher: company, supplier, voucher type, number. */
    private final List<String[]> vouchers = new ArrayList<>();
    private final Set<String> checkedOut = new HashSet<>();
    private final List<Object> received = Collections.synchronizedList(new ArrayList<>());

    public VoucherManagerStandIn() throws Exception {
        Properties data = new Properties();
        try (InputStream in = VoucherManagerStandIn.class.getResourceAsStream("/platform/vouchers.properties")) {
            data.load(in);
        }
        for (String key : new TreeSet<>(data.stringPropertyNames())) {
            String[] value = data.getProperty(key).split("\\|");
            if (key.startsWith("company.")) {
                companies.put(value[0], Boolean.valueOf(value[1]));
            } else {
                for (String number : value[3].split(" ")) {
                    vouchers.add(new String[]{value[0], value[1], value[2], number});
                }
            }
        }
    }

    /** The check-out and check-in requests received so far, in order. */
    public List<Object> getReceived() {
        return received;
    }

    private void check(String company, String supplier) throws CompanyDoesNotExist_Exception, SupplierDoesNotExist_Exception {
        if (!companies.containsKey(company)) {
            throw new CompanyDoesNotExist_Exception("No company " + company, new CompanyDoesNotExist());
        }
        if (vouchers.stream().noneMatch(v -> v[1].equals(supplier))) {
            throw new SupplierDoesNotExist_Exception("No supplier " + supplier, new SupplierDoesNotExist());
        }
    }

    @Override
    public synchronized CheckOutVoucherResponse checkOutVoucher(CheckOutVoucherRequest request)
            throws CompanyDoesNotExist_Exception, CompanyDoesNotUseVouchers_Exception, NoVouchersAvailable_Exception,
            SupplierDoesNotExist_Exception {
        received.add(request);
        check(request.getCompany(), request.getSupplier());
        if (!companies.get(request.getCompany())) {
            throw new CompanyDoesNotUseVouchers_Exception(request.getCompany() + " does not use vouchers", new CompanyDoesNotUseVouchers());
        }
        for (String[] voucher : vouchers) {
            if (voucher[0].equals(request.getCompany()) && voucher[1].equals(request.getSupplier())
                    && voucher[2].equals(request.getVoucherType()) && checkedOut.add(voucher[3])) {
                CheckOutVoucherResponse response = new CheckOutVoucherResponse();
                response.setVoucherNumber(voucher[3]);
                return response;
            }
        }
        throw new NoVouchersAvailable_Exception("No free voucher of type " + request.getVoucherType(), new NoVouchersAvailable());
    }

    @Override
    public synchronized CheckInVoucherResponse checkInVoucher(CheckInVoucherRequest request)
            throws CompanyDoesNotExist_Exception, SupplierDoesNotExist_Exception, VoucherNotPresent_Exception {
        received.add(request);
        check(request.getCompany(), request.getSupplier());
        if (vouchers.stream().noneMatch(v -> v[0].equals(request.getCompany()) && v[1].equals(request.getSupplier())
                && v[3].equals(request.getVoucherNumber()))) {
            throw new VoucherNotPresent_Exception("No voucher " + request.getVoucherNumber(), new VoucherNotPresent());
        }
        checkedOut.remove(request.getVoucherNumber());
        return new CheckInVoucherResponse();
    }
}
