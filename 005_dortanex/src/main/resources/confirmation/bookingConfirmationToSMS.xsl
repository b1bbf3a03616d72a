<?xml version="1.0" encoding="UTF-8"?>
<!-- The SMS that tells a hotel of a booking: the booking confirmation in, one line of text out. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns:b="http://dortanex.com/transIT/2008A/booking">
  <xsl:output method="text" encoding="UTF-8"/>
  <xsl:param name="corporateClientName"/>
  <xsl:template match="/b:confirmation">
    <xsl:variable name="service" select="b:service[1]"/>
    <xsl:variable name="guest" select="$service/*[local-name()='participant'][1]/*[local-name()='name']"/>
    <xsl:variable name="total" select="b:invoice/*[local-name()='total']/*[local-name()='cost']"/>
    <xsl:text>New booking </xsl:text>
    <xsl:value-of select="b:supplierReference"/>
    <xsl:text> from </xsl:text>
    <xsl:value-of select="$corporateClientName"/>
    <xsl:text> at </xsl:text>
    <xsl:value-of select="$service/*[local-name()='serviceProvider']/*[local-name()='name']"/>
    <xsl:text>: </xsl:text>
    <xsl:value-of select="concat($guest/*[local-name()='firstName'], ' ', $guest/*[local-name()='surName'])"/>
    <xsl:text>, </xsl:text>
    <xsl:value-of select="concat($total/*[local-name()='amount'], ' ', $total/*[local-name()='currency'])"/>
  </xsl:template>
</xsl:stylesheet>
