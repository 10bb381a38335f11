/*
 * Tags each line of a poem as a numbered verse inside numbered stanzas, treating any line under
 * two characters as a stanza break.
 */
package MisaRio;

public class Poesia extends GUI{
	private static final long serialVersionUID = 1L;

public String poesia(String texto){

String texto1="";
int i=0,cont=1, contestrof=1;
String Carro=System.getProperty("line.separator");

String campos[] = texto.split("\\n");
                	
				texto1=texto1+"<e"+contestrof+">"+Carro;
				contestrof++;
			for(i=0;i<campos.length; i ++){ 								
							
				// Lines "a", "", "b" give <e1><v1>a</v1></e1><e2><v2>b</v2></e2>; verse numbers
				// carry across stanzas.
				if (campos[i].length()<2){ 
				
				texto1=texto1+"</e"+(contestrof-1)+">"+Carro+"<e"+contestrof+">"+Carro;
				contestrof++;			
				}else{
					texto1=texto1+"<v"+cont+">"+campos[i]+"</v"+cont+">"+Carro;
					cont++;
				}//Fin else
			}//Fin for 
	texto1=texto1+"</e"+(contestrof-1)+">";
	return(texto1);
	}//Fin poesia
}//Fin Poesia
