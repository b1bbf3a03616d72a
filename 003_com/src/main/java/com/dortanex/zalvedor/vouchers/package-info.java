/**
 * Zalvedor voucher service messages (not used by the adapter, which uses the platform's VoucherManager).
 */
@javax.xml.bind.annotation.XmlSchema(namespace = "http://dortanex.com/zalvedor/vouchers", elementFormDefault = javax.xml.bind.annotation.XmlNsForm.QUALIFIED)
package com.dortanex.zalvedor.vouchers;
