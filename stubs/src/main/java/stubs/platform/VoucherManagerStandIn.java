/*
 * STAND-IN for the platform's VoucherManager service (the platform cannot be had here). It holds
 * the voucher pools of platform/vouchers.properties (company, supplier, voucher type): a
 * check-out takes the next free voucher of its pool, a check-in returns a checked-out one.
 */
package stubs.platform;

import com.dortanex.voucher.manager.CheckInVoucherRequest;
import com.dortanex.voucher.manager.CheckInVoucherResponse;
import com.dortanex.voucher.manager.CheckOutVoucherRequest;
import com.dortanex.voucher.manager.CheckOutVoucherResponse;
import com.dortanex.voucher.manager.CompanyDoesNotUseVouchers;
import com.dortanex.voucher.manager.CompanyDoesNotUseVouchers_Exception;
import com.dortanex.voucher.manager.NoVouchersAvailable;
import com.dortanex.voucher.manager.NoVouchersAvailable_Exception;
import com.dortanex.voucher.manager.VoucherManager;
import com.dortanex.voucher.manager.VoucherNotPresent;
import com.dortanex.voucher.manager.VoucherNotPresent_Exception;

import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class VoucherManagerStandIn implements VoucherManager {

    /** Free voucher numbers by pool (company|supplier|voucher type). */
    private final Map<String, Deque<String>> pools = new HashMap<>();
    /** The pool of each checked-out voucher. */
    private final Map<String, String> checkedOut = new HashMap<>();

    public VoucherManagerStandIn() throws Exception {
        Properties data = new Properties();
        try (InputStream in = VoucherManagerStandIn.class.getResourceAsStream("/platform/vouchers.properties")) {
            data.load(in);
        }
        for (String key : data.stringPropertyNames()) {
            String[] pool = data.getProperty(key).split("\\|", -1);
            Deque<String> free = new ArrayDeque<>();
            for (String number : pool[3].split(",")) {
                if (!number.isEmpty()) {
                    free.add(number);
                }
            }
            pools.put(pool[0] + "|" + pool[1] + "|" + pool[2], free);
        }
    }

    /** The number of free vouchers in a pool. */
    public synchronized int free(String company, String supplier, String voucherType) {
        Deque<String> pool = pools.get(company + "|" + supplier + "|" + voucherType);
        return pool == null ? 0 : pool.size();
    }

    @Override
    public synchronized CheckOutVoucherResponse checkOutVoucher(CheckOutVoucherRequest request)
            throws CompanyDoesNotUseVouchers_Exception, NoVouchersAvailable_Exception {
        String companyAndSupplier = request.getCompany() + "|" + request.getSupplier() + "|";
        if (pools.keySet().stream().noneMatch(pool -> pool.startsWith(companyAndSupplier))) {
            throw new CompanyDoesNotUseVouchers_Exception(request.getCompany() + " uses no vouchers for " + request.getSupplier(), new CompanyDoesNotUseVouchers());
        }
        Deque<String> pool = pools.get(companyAndSupplier + request.getVoucherType());
        if (pool == null || pool.isEmpty()) {
            throw new NoVouchersAvailable_Exception("No " + request.getVoucherType() + " voucher left", new NoVouchersAvailable());
        }
        CheckOutVoucherResponse response = new CheckOutVoucherResponse();
        response.setVoucherNumber(pool.poll());
        checkedOut.put(response.getVoucherNumber(), companyAndSupplier + request.getVoucherType());
        return response;
    }

    @Override
    public synchronized CheckInVoucherResponse checkInVoucher(CheckInVoucherRequest request) throws VoucherNotPresent_Exception {
        String pool = checkedOut.get(request.getVoucherNumber());
        if (pool == null || !pool.startsWith(request.getCompany() + "|" + request.getSupplier() + "|")) {
            throw new VoucherNotPresent_Exception("Voucher " + request.getVoucherNumber() + " is not checked out", new VoucherNotPresent());
        }
        checkedOut.remove(request.getVoucherNumber());
        pools.get(pool).addFirst(request.getVoucherNumber());
        return new CheckInVoucherResponse();
    }
}
