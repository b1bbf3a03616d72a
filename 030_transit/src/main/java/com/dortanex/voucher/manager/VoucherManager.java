package com.dortanex.voucher.manager;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * The platform's pools of prepaid supplier vouchers per company: a booking checks one out and a
 * failed booking checks it in again.
 */
@WebService(targetNamespace = "http://dortanex.com/voucher/manager", name = "VoucherManager")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface VoucherManager {

    @WebMethod
    @WebResult(name = "checkOutVoucherResponse", targetNamespace = "http://dortanex.com/voucher/manager", partName = "checkOutVoucherResponse")
    public CheckOutVoucherResponse checkOutVoucher(
        @WebParam(partName = "checkOutVoucherRequest", name = "checkOutVoucherRequest", targetNamespace = "http://dortanex.com/voucher/manager")
        CheckOutVoucherRequest checkOutVoucherRequest)
        throws CompanyDoesNotExist_Exception, SupplierDoesNotExist_Exception, CompanyDoesNotUseVouchers_Exception, NoVouchersAvailable_Exception
    ;

    @WebMethod
    @WebResult(name = "checkInVoucherResponse", targetNamespace = "http://dortanex.com/voucher/manager", partName = "checkInVoucherResponse")
    public CheckInVoucherResponse checkInVoucher(
        @WebParam(partName = "checkInVoucherRequest", name = "checkInVoucherRequest", targetNamespace = "http://dortanex.com/voucher/manager")
        CheckInVoucherRequest checkInVoucherRequest)
        throws CompanyDoesNotExist_Exception, SupplierDoesNotExist_Exception, VoucherNotPresent_Exception
    ;

}
